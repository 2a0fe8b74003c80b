/*
 * Fills the stored template with a function name, then an exception message, in that order.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatFunctionExecutionError(private val value: String) {
    fun format(name: String, eMessage: String) = formatString(value, arrayOf(name, eMessage))
}
