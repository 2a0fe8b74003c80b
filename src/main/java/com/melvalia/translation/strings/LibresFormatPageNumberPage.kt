/*
 * Wraps a localized template and fills its placeholder with page via formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatPageNumberPage(private val value: String) {
    fun format(page: String): String = formatString(value, arrayOf(page))
}
