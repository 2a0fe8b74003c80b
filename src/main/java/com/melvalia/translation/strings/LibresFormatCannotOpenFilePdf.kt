/*
 * Wraps a template string from an internal constructor and fills it with pdfFilePath through
 * formatString.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatCannotOpenFilePdf internal constructor(
    private val value: String
) {
    fun format(pdfFilePath: String): String {
        return value.formatString(pdfFilePath)
    }
}
