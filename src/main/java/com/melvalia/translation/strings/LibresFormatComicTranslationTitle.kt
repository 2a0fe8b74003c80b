/*
 * Fills a stored template through formatString with three arguments passed positionally, so
 * sourceLang, targetLang and imgCount keep that order.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.formatString

class LibresFormatComicTranslationTitle internal constructor(
    private val value: String
) {
    fun format(sourceLang: String, targetLang: String, imgCount: String): String {
        return value.formatString(sourceLang, targetLang, imgCount)
    }
}
