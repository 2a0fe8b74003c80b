/*
 * Keeps a template string from an internal constructor and fills it with remainingCount, already
 * text, via formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatAnalyzingImagesRemaining internal constructor(
    private val value: String
) {
    fun format(remainingCount: String): String {
        return value.formatString(remainingCount)
    }
}
