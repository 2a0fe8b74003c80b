/*
 * Holds a template; format passes code then reason to formatString as two positional arguments.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatValidateFingerprintFailedWithMsg internal constructor(
    private val `value`: String,
) {
    fun format(code: String, reason: String): String = formatString(`value`, arrayOf(code, reason))
}
