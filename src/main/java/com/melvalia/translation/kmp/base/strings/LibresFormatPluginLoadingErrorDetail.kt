/*
 * Formats the stored template with one detailed error message as its only argument.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatPluginLoadingErrorDetail(private val value: String) {
    fun format(eMessageWithDetail: String) = formatString(value, arrayOf(eMessageWithDetail))
}
