/*
 * Substitutes one detailed exception message into the stored template; formatString does the
 * replacement and returns the result.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTranslationErrorDetail(private val value: String) {
    fun format(exceptionMessageWithDetail: String) = formatString(value, arrayOf(exceptionMessageWithDetail))
}
