/*
 * Wraps a localized template; format substitutes remaining, passed as text, through formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatFreeQuotaInfo(private val value: String) {
    fun format(remaining: String): String = formatString(value, arrayOf(remaining))
}
