/*
 * Holds a localized template; format substitutes points, given as text, through formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatRemainingPoints(private val value: String) {
    fun format(points: String): String = formatString(value, arrayOf(points))
}
