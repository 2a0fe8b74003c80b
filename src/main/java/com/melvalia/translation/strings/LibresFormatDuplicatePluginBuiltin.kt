package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatDuplicatePluginBuiltin internal constructor(
    private val value: String
) {
    /**
     * arg1 is the only argument and is forwarded positionally to formatString.
     */
    fun format(arg1: String): String {
        return value.formatString(arg1)
    }
}
