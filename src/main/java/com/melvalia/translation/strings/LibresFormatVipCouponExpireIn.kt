/*
 * Fills the stored template by passing the single given string as its only argument to
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatVipCouponExpireIn(private val value: String) {
    fun format(arg1: String): String = formatString(value, arrayOf(arg1))
}
