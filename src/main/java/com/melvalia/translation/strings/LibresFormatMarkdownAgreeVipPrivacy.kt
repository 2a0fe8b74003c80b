/*
 * Wraps a localized template and substitutes url into it through Libres formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatMarkdownAgreeVipPrivacy(private val value: String) {
    fun format(url: String): String = formatString(value, arrayOf(url))
}
