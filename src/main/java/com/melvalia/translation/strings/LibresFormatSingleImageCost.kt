/*
 * Fills the stored template by passing the price string as its only argument to formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatSingleImageCost(private val value: String) {
    fun format(price: String): String = formatString(value, arrayOf(price))
}
