/*
 * Passes one error message into the stored template via formatString.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatPluginLoadingError(private val value: String) {
    fun format(eMessage: String) = formatString(value, arrayOf(eMessage))
}
