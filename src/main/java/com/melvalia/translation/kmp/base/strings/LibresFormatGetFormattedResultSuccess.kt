/*
 * Inserts one result string into the wrapped template via formatString.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatGetFormattedResultSuccess(private val value: String) {
    fun format(result: String) = formatString(value, arrayOf(result))
}
