/*
 * Wraps a template string from an internal constructor and fills it with zipFilePath through
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatCannotOpenFileZip internal constructor(
    private val value: String
) {
    fun format(zipFilePath: String): String {
        return value.formatString(zipFilePath)
    }
}
