/*
 * Keeps one localized template and fills its placeholder with term using Libres formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatExistedTermTip(private val value: String) {
    fun format(term: String): String = formatString(value, arrayOf(term))
}
