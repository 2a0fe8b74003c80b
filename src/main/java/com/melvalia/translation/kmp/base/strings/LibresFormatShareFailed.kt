/*
 * Formats the stored template with one error message as the only argument.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatShareFailed(private val value: String) {
    fun format(errorMessage: String) = formatString(value, arrayOf(errorMessage))
}
