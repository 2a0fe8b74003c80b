/*
 * Holds a localized template; format inserts path into it using Libres formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatPathIsNotDirectory(private val value: String) {
    fun format(path: String): String = formatString(value, arrayOf(path))
}
