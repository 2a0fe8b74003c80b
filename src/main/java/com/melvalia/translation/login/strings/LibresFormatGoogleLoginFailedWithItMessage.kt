/*
 * Only this module constructs it; format fills the held template with one message argument.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatGoogleLoginFailedWithItMessage internal constructor(
    private val `value`: String,
) {
    fun format(itMessage: String): String = formatString(`value`, arrayOf(itMessage))
}
