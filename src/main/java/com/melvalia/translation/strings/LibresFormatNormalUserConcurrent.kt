/*
 * Keeps a localized template; format substitutes count, passed as text, through formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatNormalUserConcurrent(private val value: String) {
    fun format(count: String): String = formatString(value, arrayOf(count))
}
