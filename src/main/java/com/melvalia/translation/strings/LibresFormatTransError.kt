/*
 * Fills the stored template by passing the reason text as its only argument to formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTransError(private val value: String) {
    fun format(reason: String): String = formatString(value, arrayOf(reason))
}
