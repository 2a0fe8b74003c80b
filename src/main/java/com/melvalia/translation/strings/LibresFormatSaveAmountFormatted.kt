/*
 * Wraps a localized template; format inserts amount into it using Libres formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatSaveAmountFormatted(private val value: String) {
    fun format(amount: String): String = formatString(value, arrayOf(amount))
}
