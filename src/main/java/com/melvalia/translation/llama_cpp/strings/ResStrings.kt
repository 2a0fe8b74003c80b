/*
 * Resolves localized strings from the current language code, falling back to StringsZh for
 * unmapped codes.
 */
package com.melvalia.translation.llama_cpp.strings

import io.github.skeptick.libres.strings.getCurrentLanguageCode

object ResStrings {

    private val baseLocale = StringsZh
    private val locales = mapOf(
        "en" to StringsEn,
        "zh" to StringsZh,
    )

    /**
     * A getter, so the language is re-read on each access; a null localized value also falls back.
     */
    val llama_cpp_module_name get() = locales[getCurrentLanguageCode()]?.llama_cpp_module_name ?: baseLocale.llama_cpp_module_name
}
