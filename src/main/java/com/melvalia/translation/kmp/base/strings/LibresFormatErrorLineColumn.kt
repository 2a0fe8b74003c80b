/*
 * Holds a template string and fills it with line, column and message, which are passed to
 * formatString in that order.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatErrorLineColumn(private val value: String) {
    fun format(lineNumber: String, columnNumber: String, message: String) = formatString(value, arrayOf(lineNumber, columnNumber, message))
}
