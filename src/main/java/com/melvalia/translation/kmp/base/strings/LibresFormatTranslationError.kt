/*
 * Wraps a template string and substitutes one exception message into it via formatString.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTranslationError(private val value: String) {
    fun format(exceptionMessage: String) = formatString(value, arrayOf(exceptionMessage))
}
