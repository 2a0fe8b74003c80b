/*
 * Fills the stored template by passing the untranslated image count as its only argument to
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatUntranslatedImagesHint(private val value: String) {
    fun format(untranslatedCount: String): String = formatString(value, arrayOf(untranslatedCount))
}
