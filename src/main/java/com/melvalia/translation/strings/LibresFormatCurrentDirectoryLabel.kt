/*
 * Holds a template string, set only within this module, and fills it with directoryName via
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatCurrentDirectoryLabel internal constructor(
    private val value: String
) {
    fun format(directoryName: String): String {
        return value.formatString(directoryName)
    }
}
