/*
 * Wraps a localized template; format fills its slot with max, supplied as text.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatMaxEnginesSelection(private val value: String) {
    fun format(max: String): String = formatString(value, arrayOf(max))
}
