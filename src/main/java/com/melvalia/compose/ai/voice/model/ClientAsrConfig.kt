package com.melvalia.compose.ai.voice.model

import com.melvalia.compose.ai.voice.viewmodel.AsrMode
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Configuration for client (local) ASR mode.
 */
@Serializable
data class ClientAsrConfig(
    val mode: AsrMode = AsrMode.ASR_ONLY,
    val asr: AsrConfig = AsrConfig(),
    val translation: TranslationConfig? = null,
    val maxUtteranceIndex: Int = 0,
    @SerialName("clientAsrText")
    val clientAsrText: String = "",
    @SerialName("clientAsrUtterances")
    val clientAsrUtterances: Map<Int, String> = emptyMap(),
    @SerialName("clientAppliedCorrections")
    val clientAppliedCorrections: List<Correction> = emptyList()
)
