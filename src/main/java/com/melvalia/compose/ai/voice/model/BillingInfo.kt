/*
 * Holds credit costs for recognition and translation, summed with plus as the server sends
 * increments.
 */
package com.melvalia.compose.ai.voice.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 计费信息（积分）；服务端每次发送本次新增的消耗，客户端累加
 */
@Serializable
data class BillingInfo(
    @SerialName("asr_cost")
    val asrCost: Double = 0.0,
    @SerialName("translation_cost")
    val translationCost: Double = 0.0,
) {
    val totalCost get() = asrCost + translationCost

    /**
     * Adds field by field, for example (1.0, 0.5) + (0.2, 0.3) gives (1.2, 0.8), with totalCost
     * 2.0.
     */
    operator fun plus(other: BillingInfo) = BillingInfo(asrCost + other.asrCost, translationCost + other.translationCost)

    companion object {
        val empty = BillingInfo()
    }
}
