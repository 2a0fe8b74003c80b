/*
 * Keeps a template string from an internal constructor and fills it with skippedImageCount, passed
 * as text, via formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatAutoDetectedSkippedImages internal constructor(
    private val value: String
) {
    fun format(skippedImageCount: String): String {
        return value.formatString(skippedImageCount)
    }
}
