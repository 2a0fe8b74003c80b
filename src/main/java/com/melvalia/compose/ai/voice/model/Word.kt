/*
 * Carries a word's text plus integer start and end times, serialized under snake_case keys.
 */
package com.melvalia.compose.ai.voice.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Word(
    val text: String,
    @SerialName("start_time") val startTime: Int, // 开始时间
    @SerialName("end_time") val endTime: Int, // 结束时间
)
