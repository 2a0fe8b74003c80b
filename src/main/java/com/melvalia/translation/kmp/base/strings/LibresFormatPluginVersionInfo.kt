/*
 * Fills the stored template with file name, version and author, which are passed to formatString
 * in exactly that order.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatPluginVersionInfo(private val value: String) {
    fun format(jsBeanFileName: String, jsBeanVersion: String, jsBeanAuthor: String) = formatString(value, arrayOf(jsBeanFileName, jsBeanVersion, jsBeanAuthor))
}
