/*
 * Keeps one localized template and inserts count, already a string, via formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatExtractedImagesCount(private val value: String) {
    fun format(count: String): String = formatString(value, arrayOf(count))
}
