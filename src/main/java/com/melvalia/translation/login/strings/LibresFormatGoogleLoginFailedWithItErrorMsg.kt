/*
 * Wraps a template; format inserts the error message as formatString's sole argument, returning
 * the filled text.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatGoogleLoginFailedWithItErrorMsg internal constructor(
    private val `value`: String,
) {
    fun format(itErrorMsg: String): String = formatString(`value`, arrayOf(itErrorMsg))
}
