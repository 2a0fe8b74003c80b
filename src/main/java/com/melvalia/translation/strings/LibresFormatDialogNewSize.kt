/*
 * Holds a template string from an internal constructor and fills it with size via formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatDialogNewSize internal constructor(
    private val value: String
) {
    fun format(size: String): String {
        return value.formatString(size)
    }
}
