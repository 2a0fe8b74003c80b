package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatEstimatedRemainingTime internal constructor(
    private val value: String
) {
    /**
     * arg1 is the time text, forwarded already formatted by the caller.
     */
    fun format(arg1: String): String {
        return value.formatString(arg1)
    }
}
