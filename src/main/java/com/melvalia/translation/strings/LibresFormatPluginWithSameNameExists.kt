/*
 * Keeps a localized template; format fills its placeholder with name via formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatPluginWithSameNameExists(private val value: String) {
    fun format(name: String): String = formatString(value, arrayOf(name))
}
