/*
 * Wraps a template string from an internal constructor and fills it with directoryPath through
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatCannotAccessDirectory internal constructor(
    private val value: String
) {
    fun format(directoryPath: String): String {
        return value.formatString(directoryPath)
    }
}
