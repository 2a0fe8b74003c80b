/*
 * Holds a template string from an internal constructor and fills it with err via formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatErrorMessage internal constructor(
    private val value: String
) {
    fun format(err: String): String {
        return value.formatString(err)
    }
}
