/*
 * One decoded line of an AI stream: a text part, an error, or the end with its cost. Each
 * SerialName is the type discriminator that picks the subclass.
 */
package com.melvalia.compose.ai.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * AI 流式接口的一条消息（每行一个 JSON，type 区分）
 */
@Serializable
sealed class StreamMessage {
    @Serializable
    @SerialName("part")
    data class Part(val part: String) : StreamMessage()

    @Serializable
    @SerialName("error")
    data class Error(val error: String) : StreamMessage()

    /**
     * 结束，cost 为本次调用消耗的积分
     */
    @Serializable
    @SerialName("end")
    data class End(val cost: Double = 0.0) : StreamMessage()
}

fun StreamMessage.End.toCost(): Double = cost
