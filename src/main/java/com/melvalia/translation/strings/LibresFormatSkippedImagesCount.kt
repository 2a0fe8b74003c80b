/*
 * Fills the stored template by passing the skipped count as its only argument to formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatSkippedImagesCount(private val value: String) {
    fun format(skipped: String): String = formatString(value, arrayOf(skipped))
}
