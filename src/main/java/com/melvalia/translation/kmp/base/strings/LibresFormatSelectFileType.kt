/*
 * Inserts a single suffix-list string into the stored template via formatString.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatSelectFileType(private val value: String) {
    fun format(fileSuffixes: String) = formatString(value, arrayOf(fileSuffixes))
}
