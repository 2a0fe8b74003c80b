/*
 * Passes one language-list string to formatString together with the stored template.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatSupportedLanguages(private val value: String) {
    fun format(jsBeanSupportLanguages: String) = formatString(value, arrayOf(jsBeanSupportLanguages))
}
