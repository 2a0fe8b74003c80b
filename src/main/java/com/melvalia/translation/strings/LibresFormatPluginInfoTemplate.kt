/*
 * Wraps a localized template; format passes name, version and author to formatString in that
 * order.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatPluginInfoTemplate(private val value: String) {
    fun format(name: String, version: String, author: String): String = formatString(value, arrayOf(name, version, author))
}
