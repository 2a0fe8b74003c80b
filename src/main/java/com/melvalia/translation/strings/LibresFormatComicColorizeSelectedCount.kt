/*
 * Keeps a template string from an internal constructor and fills it with selectedCount, already
 * converted to text, via formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatComicColorizeSelectedCount internal constructor(
    private val value: String
) {
    fun format(selectedCount: String): String {
        return value.formatString(selectedCount)
    }
}
