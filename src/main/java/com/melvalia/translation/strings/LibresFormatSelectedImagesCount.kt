/*
 * Fills the stored template by passing the image count as its only argument to formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatSelectedImagesCount(private val value: String) {
    fun format(imageCount: String): String = formatString(value, arrayOf(imageCount))
}
