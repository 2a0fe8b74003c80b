/*
 * Wraps a localized template and substitutes detail into it through Libres formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatIncorrectTranslation(private val value: String) {
    fun format(detail: String): String = formatString(value, arrayOf(detail))
}
