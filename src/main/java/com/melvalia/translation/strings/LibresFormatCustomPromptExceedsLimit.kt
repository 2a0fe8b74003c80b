/*
 * Wraps a template string from an internal constructor and fills it with maxLimit, passed as text,
 * through formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatCustomPromptExceedsLimit internal constructor(
    private val value: String
) {
    fun format(maxLimit: String): String {
        return value.formatString(maxLimit)
    }
}
