/*
 * Holds a template; format inserts the exception message text through Libres formatString.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatUnexpectedErrorDuringLogin internal constructor(
    private val `value`: String,
) {
    fun format(eMessage: String): String = formatString(`value`, arrayOf(eMessage))
}
