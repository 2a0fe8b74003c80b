package com.melvalia.compose.ai.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 模型能力：文本翻译、通用文本处理（对话、长文本翻译）、图片处理。
 */
@Serializable
data class ModelCapabilities(
    @SerialName("text_translation")
    val textTranslation: Boolean = true,
    val chat: Boolean = true,
    @SerialName("image_translation")
    val imageTranslation: Boolean = false,
)
