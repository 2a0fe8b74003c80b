/*
 * Wraps one template string; format substitutes the duration text using Libres formatString.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatDuration internal constructor(
    private val `value`: String,
) {
    fun format(duration: String): String = formatString(`value`, arrayOf(duration))
}
