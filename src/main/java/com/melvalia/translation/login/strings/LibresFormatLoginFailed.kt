/*
 * Holds a template; format inserts the reason text using Libres formatString.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatLoginFailed internal constructor(
    private val `value`: String,
) {
    fun format(reason: String): String = formatString(`value`, arrayOf(reason))
}
