package com.melvalia.translation.bean

import com.melvalia.translation.translate.Language

/**
 * 交给主翻译页的待翻译内容（例如语音页的“去翻译”）；主翻译页取到后立即翻译
 * fromFloatWindow: 是否来自桌面悬浮窗
 */
data class TranslationConfig(
    val text: String,
    val sourceLanguage: Language,
    val targetLanguage: Language,
    val fromFloatWindow: Boolean = false,
)
