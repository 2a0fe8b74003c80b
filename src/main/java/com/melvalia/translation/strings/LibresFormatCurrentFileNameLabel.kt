/*
 * Holds a template string, set only within this module, and fills it with fileName via
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatCurrentFileNameLabel internal constructor(
    private val value: String
) {
    fun format(fileName: String): String {
        return value.formatString(fileName)
    }
}
