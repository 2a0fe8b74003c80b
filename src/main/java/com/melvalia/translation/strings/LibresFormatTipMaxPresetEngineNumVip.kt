/*
 * Fills the stored template by passing the max value as its only argument to formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTipMaxPresetEngineNumVip(private val value: String) {
    fun format(max: String): String = formatString(value, arrayOf(max))
}
