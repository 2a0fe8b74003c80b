/*
 * Holds a template; format inserts the given name as formatString's only argument.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatLoginWithThirdParty internal constructor(
    private val `value`: String,
) {
    fun format(name: String): String = formatString(`value`, arrayOf(name))
}
