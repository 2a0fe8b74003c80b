/*
 * Formats the wrapped template with one exception message and returns the resulting string.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTranslationProcessError(private val value: String) {
    fun format(exceptionMessage: String) = formatString(value, arrayOf(exceptionMessage))
}
