/*
 * Fills the stored template by passing the time string as its only argument to formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatVipSoonExpireTip(private val value: String) {
    fun format(time: String): String = formatString(value, arrayOf(time))
}
