/*
 * A replacement of one text with another, with its reason, its origin and the utterance and
 * translation entry it concerns.
 */
package com.melvalia.compose.ai.voice.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 校正表达：把原文中的 original 替换为 corrected
 * source: 0 = 实时识别时服务端给出，1 = AI 优化
 */
@Serializable
data class Correction(
    val original: String = "",
    val corrected: String = "",
    val reason: String = "",
    val source: Int = 0,
    @SerialName("origin_index")
    val originIndex: Int = -1,              // 产生该校正的 utterance
    @SerialName("translation_index")
    val translationIndex: Int = -1,         // 应用该校正的翻译条目
    val flag: Int = 0,                      // 1 = 服务端确认需要应用；放在最后，流式收到它时其余字段已完整
) {
    /**
     * For example, "teh" → "the" is valid, while "a" → "a" and "" → "x" are not.
     */
    fun isValid() = original.isNotBlank() && corrected.isNotBlank() && original != corrected

    /**
     * Compares only the two texts, ignoring reason, source, indexes and flag.
     */
    fun textEquals(other: Correction) = original == other.original && corrected == other.corrected
}
