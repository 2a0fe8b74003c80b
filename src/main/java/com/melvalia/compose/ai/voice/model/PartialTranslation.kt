/*
 * Turns one accumulated stream of deltas for an index into a Translation. The full form parses the
 * text as JSON, and the quick form uses it directly as the translated text.
 */
package com.melvalia.compose.ai.voice.model

import com.melvalia.translation.helper.JsonX
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 流式翻译的一个增量；同一 index 的 delta 依次拼接。
 * 完整翻译（非 quick）拼接后是一个 Translation JSON，快速翻译拼接后就是译文。
 */
@Serializable
data class PartialTranslation(
    val index: Int,
    val delta: String = "",
    @SerialName("original_text") val originalText: String = "",
    @SerialName("is_quick") val isQuick: Boolean = false,
    @SerialName("is_final") val isFinal: Boolean = false,
    @SerialName("model_id") val modelId: Int = 31,
) {
    /**
     * If the JSON fails to parse, Translation.Default is used. The parsed original text is kept
     * unless it is empty. Index, completion and model always come from this delta.
     */
    fun toTranslationFull(json: String): Translation {
        val parsed = runCatching { JsonX.formatter.decodeFromString<Translation>(json) }.getOrDefault(Translation.Default)
        return parsed.copy(
            originalText = parsed.originalText.ifEmpty { originalText },
            index = index,
            isCompleted = isFinal,
            modelId = modelId
        )
    }

    fun toTranslationQuick(text: String) = Translation(
        originalText = originalText,
        translatedText = text,
        index = index,
        isQuick = true,
        isCompleted = isFinal,
        modelId = modelId
    )
}
