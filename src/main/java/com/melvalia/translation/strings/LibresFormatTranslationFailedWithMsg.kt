/*
 * Fills the stored template by passing the error message as its only argument to formatString,
 * unchanged.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTranslationFailedWithMsg(private val value: String) {
    fun format(errorMessage: String): String = formatString(value, arrayOf(errorMessage))
}
