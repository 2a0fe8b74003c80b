/*
 * Substitutes one text argument into the stored template through formatString and returns the
 * formatted string.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatGetBasicTextSuccess(private val value: String) {
    fun format(basicTextEmptyString: String) = formatString(value, arrayOf(basicTextEmptyString))
}
