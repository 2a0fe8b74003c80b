/*
 * Fills the stored template through formatString with the current number first and the maximum
 * number second.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatSearchEngineHint(private val value: String) {
    fun format(num: String, maxNum: String): String = formatString(value, arrayOf(num, maxNum))
}
