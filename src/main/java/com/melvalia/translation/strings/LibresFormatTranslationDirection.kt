/*
 * Fills the stored template through formatString, passing the source language display text first
 * and the target language display text second.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatTranslationDirection(private val value: String) {
    fun format(sourceLangDisplay: String, targetLangDisplay: String): String = formatString(value, arrayOf(sourceLangDisplay, targetLangDisplay))
}
