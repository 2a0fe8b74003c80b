/*
 * Inserts one URL string into the stored template with formatString and returns the result.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatMadeUrlSuccess(private val value: String) {
    fun format(urlEmptyString: String) = formatString(value, arrayOf(urlEmptyString))
}
