package com.melvalia.compose.ai.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 本地模型提示词模板
 *
 * @property textTranslation 文本翻译 prompt 模板
 * @property imageTranslation 图像翻译 prompt 模板
 * @property chatSystemPrompt 对话系统消息 prompt 模板
 */
@Serializable
data class LocalModelPromptTemplates(
    /** 文本翻译提示词模板 */
    @SerialName("text_translation")
    val textTranslation: String = "",

    /** 图像翻译提示词模板 */
    @SerialName("image_translation")
    val imageTranslation: String = "",

    /** 对话系统消息提示词模板 */
    @SerialName("chat_system_prompt")
    val chatSystemPrompt: String = ""
)
