/*
 * Wraps one template string; format fills it with a single argument via Libres formatString.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatInputGameCountdown internal constructor(
    private val `value`: String,
) {
    fun format(arg1: String): String = formatString(`value`, arrayOf(arg1))
}
