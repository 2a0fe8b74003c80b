/*
 * Wraps one localized template and fills its single positional placeholder with one argument
 * through Libres formatString.
 */
package com.melvalia.translation.codeeditor.strings

import io.github.skeptick.libres.strings.formatString

/**
 * format arguments:
 * %1$s - arg1
 */
class LibresFormatReadFileFailed(private val value: String) {

    fun format(arg1: String): String {
        return value.formatString(arg1)
    }
}
