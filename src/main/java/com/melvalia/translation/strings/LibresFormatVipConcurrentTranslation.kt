/*
 * Fills the stored template through formatString, passing the maximum count first and the current
 * count second, in that order.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatVipConcurrentTranslation(private val value: String) {
    fun format(maxCount: String, currentCount: String): String = formatString(value, arrayOf(maxCount, currentCount))
}
