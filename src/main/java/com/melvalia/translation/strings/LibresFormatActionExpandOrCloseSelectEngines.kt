/*
 * Holds a template string, set through an internal constructor, and fills it with action via
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatActionExpandOrCloseSelectEngines internal constructor(
    private val value: String
) {
    fun format(action: String): String {
        return value.formatString(action)
    }
}
