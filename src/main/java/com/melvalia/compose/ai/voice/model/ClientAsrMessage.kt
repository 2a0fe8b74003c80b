/*
 * Models the control messages a client sends over an ASR session: start with a config, pause,
 * resume and stop, plus changes to corrections and translation settings.
 */
package com.melvalia.compose.ai.voice.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class ClientAsrMessage {
    @Serializable
    @SerialName("start")
    data class Start(val config: ClientAsrConfig) : ClientAsrMessage()

    /**
     * Data objects have no fields, so they encode as the tag alone.
     */
    @Serializable
    @SerialName("pause")
    data object Pause : ClientAsrMessage()

    @Serializable
    @SerialName("resume")
    data object Resume : ClientAsrMessage()

    @Serializable
    @SerialName("stop")
    data object Stop : ClientAsrMessage()

    /**
     * Carries a whole list of corrections, whereas the next two messages carry a single Correction
     * each.
     */
    @Serializable
    @SerialName("update_corrections")
    data class UpdateCorrections(val corrections: List<Correction>) : ClientAsrMessage()

    @Serializable
    @SerialName("add_correction")
    data class AddCorrection(val correction: Correction) : ClientAsrMessage()

    @Serializable
    @SerialName("remove_correction")
    data class RemoveCorrection(val correction: Correction) : ClientAsrMessage()

    @Serializable
    @SerialName("update_translation")
    data class UpdateTranslation(val config: TranslationConfig) : ClientAsrMessage()
}
