/*
 * Fills the stored template with a single name argument using formatString.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatFunctionNotExist(private val value: String) {
    fun format(name: String) = formatString(value, arrayOf(name))
}
