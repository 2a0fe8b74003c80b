/*
 * Wraps one localized template and fills its single positional placeholder with an exception
 * message through Libres formatString.
 */
package com.melvalia.translation.codeeditor.strings

import io.github.skeptick.libres.strings.formatString

/**
 * format arguments:
 * %1$s - e.localizedMessage
 */
class LibresFormatOpenFileFailed(private val value: String) {

    fun format(eLocalizedMessage: String): String {
        return value.formatString(eLocalizedMessage)
    }
}
