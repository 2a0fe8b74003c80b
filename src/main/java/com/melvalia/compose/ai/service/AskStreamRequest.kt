/*
 * Serializable body for the ask stream call: the model id plus the system and user prompts, in
 * snake_case on the wire.
 */
package com.melvalia.compose.ai.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AskStreamRequest(
    @SerialName("chat_bot_id") val chatBotId: Int,
    @SerialName("system_prompt") val systemPrompt: String,
    @SerialName("user_prompt") val userPrompt: String,
)
