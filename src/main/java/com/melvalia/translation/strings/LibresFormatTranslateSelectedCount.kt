/*
 * Fills the stored template by passing the selected count as its only argument to formatString,
 * unchanged.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTranslateSelectedCount(private val value: String) {
    fun format(selectedCount: String): String = formatString(value, arrayOf(selectedCount))
}
