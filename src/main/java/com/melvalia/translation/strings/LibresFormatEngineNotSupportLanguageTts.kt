package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatEngineNotSupportLanguageTts internal constructor(
    private val value: String
) {
    fun format(engineName: String, languageName: String): String {
        // engineName and languageName keep this order when passed to formatString.
        return value.formatString(engineName, languageName)
    }
}
