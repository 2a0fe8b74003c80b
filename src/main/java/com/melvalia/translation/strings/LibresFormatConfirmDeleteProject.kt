/*
 * Wraps a template string from an internal constructor and fills it with projectName through
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatConfirmDeleteProject internal constructor(
    private val value: String
) {
    fun format(projectName: String): String {
        return value.formatString(projectName)
    }
}
