/*
 * Formats the stored template with a single error-message argument via formatString.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatPluginLoadingErrorConfig(private val value: String) {
    fun format(eMessage: String) = formatString(value, arrayOf(eMessage))
}
