/*
 * Holds a template; format passes the message as formatString's single argument, returning the
 * result.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatGoogleLoginFailedWithMessage internal constructor(
    private val `value`: String,
) {
    fun format(eMessage: String): String = formatString(`value`, arrayOf(eMessage))
}
