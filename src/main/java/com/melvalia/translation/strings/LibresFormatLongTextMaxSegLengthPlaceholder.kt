/*
 * Wraps a localized template; format inserts defaultLength, given as text, using Libres
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatLongTextMaxSegLengthPlaceholder(private val value: String) {
    fun format(defaultLength: String): String = formatString(value, arrayOf(defaultLength))
}
