package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatEngineNotSupportLanguageTts internal constructor(
    private val value: String
) {
    fun format(arg1: String, arg2: String): String {
        // arg1 and arg2 keep this order when passed to formatString.
        return value.formatString(arg1, arg2)
    }
}
