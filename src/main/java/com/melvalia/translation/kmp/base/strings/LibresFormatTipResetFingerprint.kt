/*
 * Fills the stored template with a username, then an email, in that argument order.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTipResetFingerprint(private val value: String) {
    fun format(username: String, email: String) = formatString(value, arrayOf(username, email))
}
