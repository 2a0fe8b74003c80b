/*
 * Holds a template string; format fills it with one argument via Libres formatString.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatCostType internal constructor(
    private val `value`: String,
) {
    fun format(type: String): String = formatString(`value`, arrayOf(type))
}
