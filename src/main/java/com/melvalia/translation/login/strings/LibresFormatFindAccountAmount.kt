/*
 * Wraps one template string; format substitutes the count, already a String, via Libres
 * formatString.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatFindAccountAmount internal constructor(
    private val `value`: String,
) {
    fun format(count: String): String = formatString(`value`, arrayOf(count))
}
