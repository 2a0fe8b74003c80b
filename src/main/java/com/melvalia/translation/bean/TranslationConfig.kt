package com.melvalia.translation.bean

import com.melvalia.translation.translate.Language

/**
 * 交给主翻译页的待翻译内容（例如语音页的“去翻译”）
 * autoTranslate: 打开主页后是否立即翻译
 */
data class TranslationConfig(
    val text: String,
    val sourceLanguage: Language,
    val targetLanguage: Language,
    val autoTranslate: Boolean = false,
)
