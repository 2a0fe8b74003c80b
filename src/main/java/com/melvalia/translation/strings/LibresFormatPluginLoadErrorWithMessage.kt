/*
 * Wraps a localized template and substitutes message into it through Libres formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatPluginLoadErrorWithMessage(private val value: String) {
    fun format(message: String): String = formatString(value, arrayOf(message))
}
