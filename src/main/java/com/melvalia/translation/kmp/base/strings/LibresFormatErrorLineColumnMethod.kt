/*
 * The stored template receives line, column and message, in that argument order, through
 * formatString, which returns the filled-in string.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatErrorLineColumnMethod(private val value: String) {
    fun format(lineNumber: String, columnNumber: String, message: String) = formatString(value, arrayOf(lineNumber, columnNumber, message))
}
