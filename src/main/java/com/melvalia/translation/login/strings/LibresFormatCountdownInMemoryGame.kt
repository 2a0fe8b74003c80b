/*
 * Holds a module-created template; format fills it with one argument via Libres formatString.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatCountdownInMemoryGame internal constructor(
    private val `value`: String,
) {
    fun format(arg1: String): String = formatString(`value`, arrayOf(arg1))
}
