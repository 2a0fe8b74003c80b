/*
 * Holds a template string, built only inside this module, and fills it with index via
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatComicColoringReferenceImage internal constructor(
    private val value: String
) {
    fun format(index: String): String {
        return value.formatString(index)
    }
}
