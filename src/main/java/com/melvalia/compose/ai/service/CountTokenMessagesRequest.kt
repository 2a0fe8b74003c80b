/*
 * Defines a serializable request body that pairs a token counter id with the chat messages to
 * count.
 */
package com.melvalia.compose.ai.service

import com.melvalia.compose.ai.bean.ChatMessageReq
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In JSON, tokenCounterId is written under the key "token_counter_id", while messages keeps its
 * property name.
 */
@Serializable
data class CountTokenMessagesRequest(
    @SerialName("token_counter_id")
    val tokenCounterId: String,
    val messages: List<ChatMessageReq>,
)
