/*
 * Inserts one error message into the wrapped template through formatString.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatSaveFailed(private val value: String) {
    fun format(errorMessage: String) = formatString(value, arrayOf(errorMessage))
}
