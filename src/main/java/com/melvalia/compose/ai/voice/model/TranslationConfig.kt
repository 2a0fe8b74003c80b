package com.melvalia.compose.ai.voice.model

import com.melvalia.compose.ai.voice.viewmodel.TranslationMode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 翻译配置对象
 */
@Serializable
data class TranslationConfig(
    @SerialName("source_lang")
    val sourceLang: String = "zh-CN",              // 源语言代码（如zh-CN, en, ja）
    @SerialName("target_lang")
    val targetLang: String = "en",                 // 目标语言代码（如en, zh-CN, ja）
    @SerialName("model_id")
    val chatbotId: Int = 31,                      // 使用的模型ID
    @SerialName("enabled")
    val enableTranslation: Boolean = true,         // 是否启用翻译
    @SerialName("allow_reverse_translation")
    val allowReverseTranslation: Boolean = false,  // 是否允许反向翻译
    @SerialName("translation_mode")
    val translationMode: TranslationMode = TranslationMode.BALANCED  // 翻译模式（默认平衡模式）
)
