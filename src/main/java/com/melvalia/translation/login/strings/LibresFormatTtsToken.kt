/*
 * Holds a template; format inserts the token text via Libres formatString.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTtsToken internal constructor(
    private val `value`: String,
) {
    fun format(token: String): String = formatString(`value`, arrayOf(token))
}
