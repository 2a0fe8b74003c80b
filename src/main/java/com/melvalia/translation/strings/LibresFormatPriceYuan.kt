/*
 * Wraps a localized template and inserts price, as text, via formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatPriceYuan(private val value: String) {
    fun format(price: String): String = formatString(value, arrayOf(price))
}
