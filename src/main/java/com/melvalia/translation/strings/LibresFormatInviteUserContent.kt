/*
 * Wraps a localized template and substitutes inviteCode into it through Libres formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatInviteUserContent(private val value: String) {
    fun format(inviteCode: String): String = formatString(value, arrayOf(inviteCode))
}
