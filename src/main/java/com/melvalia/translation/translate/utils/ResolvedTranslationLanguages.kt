package com.melvalia.translation.translate.utils

import com.melvalia.translation.translate.Language

/** The pair a translation really uses; corrected tells that it differs from the one asked for. */
data class ResolvedTranslationLanguages(
    val actualSourceLanguage: Language,
    val actualTargetLanguage: Language,
    val detectedLanguage: Language? = null,
    val corrected: Boolean = false,
)
