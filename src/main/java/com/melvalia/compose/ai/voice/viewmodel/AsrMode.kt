/*
 * Lists the two recognition modes, each serialized under the snake_case name given by @SerialName.
 */
package com.melvalia.compose.ai.voice.viewmodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AsrMode {
    @SerialName("asr_only")
    ASR_ONLY,

    @SerialName("asr_with_translation")
    ASR_WITH_TRANSLATION,
}
