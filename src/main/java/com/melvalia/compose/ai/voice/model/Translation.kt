/*
 * Serializable translation entry mapped from snake_case JSON keys; every field has a default, so
 * fields missing from the input still decode.
 */
package com.melvalia.compose.ai.voice.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Translation(
    @SerialName("original_text") val originalText: String = "",
    @SerialName("corrected_text") val correctedText: String = "",
    @SerialName("translated_text") val translatedText: String = "",
    val corrections: List<Correction> = emptyList(),
    @SerialName("is_final") val isCompleted: Boolean = false,
    val index: Int = 0,
    @SerialName("is_quick") val isQuick: Boolean = false,
    @SerialName("model_id") val modelId: Int = 31,
    val force: Boolean = false  // 停止时由全文剩余部分补出的条目
) {
    /**
     * Built only from index, so index 3 gives translation_3; as a body property it stays out of
     * the data class equals and copy.
     */
    val key = "translation_$index"

    companion object {
        /**
         * Shared all-default instance, with index 0 and key translation_0.
         */
        val Default = Translation()
    }
}
