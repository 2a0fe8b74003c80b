package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatEstimatedRemainingTime internal constructor(
    private val value: String
) {
    /**
     * remainingTime is the time text, forwarded already formatted by the caller.
     */
    fun format(remainingTime: String): String {
        return value.formatString(remainingTime)
    }
}
