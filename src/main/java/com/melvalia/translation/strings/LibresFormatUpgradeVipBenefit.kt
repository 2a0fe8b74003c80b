/*
 * Fills the stored template by passing the speed multiplier string as its only argument to
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatUpgradeVipBenefit(private val value: String) {
    fun format(speedMultiplier: String): String = formatString(value, arrayOf(speedMultiplier))
}
