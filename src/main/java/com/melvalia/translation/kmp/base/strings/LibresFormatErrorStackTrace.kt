/*
 * Wraps a template and inserts one stack-trace text as the only formatString argument.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatErrorStackTrace(private val value: String) {
    fun format(eStackTraceToString: String) = formatString(value, arrayOf(eStackTraceToString))
}
