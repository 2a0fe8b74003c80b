/*
 * Wraps a localized template and inserts directoryPath into it through Libres formatString
 * formatting.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatNoAccessPermissionToDirectory(private val value: String) {
    fun format(directoryPath: String): String = formatString(value, arrayOf(directoryPath))
}
