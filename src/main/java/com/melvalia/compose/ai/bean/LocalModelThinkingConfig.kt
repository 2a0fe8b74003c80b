/*
 * Holds serializable thinking settings for a local model, such as its start and end tags and token
 * budget, with snake_case JSON keys for the multi-word fields.
 */
package com.melvalia.compose.ai.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LocalModelThinkingConfig(
    val supported: Boolean = false,
    val enabled: Boolean = false,
    @SerialName("forced_open") val forcedOpen: Boolean = false,
    @SerialName("start_tag") val startTag: String = "<think>",
    @SerialName("end_tag") val endTag: String = "</think>",
    @SerialName("budget_tokens") val budgetTokens: Int = -1,
    @SerialName("budget_message") val budgetMessage: String = ""
) {
    /**
     * True only when both flags are set; forcedOpen is not checked here.
     */
    fun isActive() = supported && enabled
}
