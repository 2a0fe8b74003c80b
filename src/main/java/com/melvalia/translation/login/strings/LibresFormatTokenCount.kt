/*
 * Wraps a template; format supplies input then output counts, as strings, to formatString.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTokenCount internal constructor(
    private val `value`: String,
) {
    fun format(input: String, output: String): String = formatString(`value`, arrayOf(input, output))
}
