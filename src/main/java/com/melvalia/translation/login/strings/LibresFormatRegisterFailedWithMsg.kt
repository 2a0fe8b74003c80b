/*
 * Wraps a template string; format inserts the reason through Libres formatString and returns it.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatRegisterFailedWithMsg internal constructor(
    private val `value`: String,
) {
    fun format(reason: String): String = formatString(`value`, arrayOf(reason))
}
