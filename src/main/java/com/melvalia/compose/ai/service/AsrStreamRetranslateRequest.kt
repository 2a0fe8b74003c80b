/*
 * Holds a serializable request body pairing text and utterance maps with a target language and a
 * model id.
 */
package com.melvalia.compose.ai.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Three properties serialize under snake_case keys, and allowReverseTranslation defaults to false
 * when not given.
 */
@Serializable
data class AsrStreamRetranslateRequest(
    val text: String,
    val utterances: List<Map<String, String>>,
    @SerialName("target_lang") val targetLang: String,
    @SerialName("model_id") val modelId: Int,
    @SerialName("allow_reverse_translation") val allowReverseTranslation: Boolean = false
)
