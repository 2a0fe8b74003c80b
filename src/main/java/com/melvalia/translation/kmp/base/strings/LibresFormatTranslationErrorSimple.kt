/*
 * Passes a single error message to formatString together with the stored template.
 */
package com.melvalia.translation.kmp.base.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTranslationErrorSimple(private val value: String) {
    fun format(eMessage: String) = formatString(value, arrayOf(eMessage))
}
