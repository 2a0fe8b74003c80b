/*
 * Holds a template; format passes sort type then order, as two positional arguments, to
 * formatString.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatSortPattern internal constructor(
    private val `value`: String,
) {
    fun format(sortType: String, order: String): String = formatString(`value`, arrayOf(sortType, order))
}
