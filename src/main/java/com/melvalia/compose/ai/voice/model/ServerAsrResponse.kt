package com.melvalia.compose.ai.voice.model

import kotlinx.serialization.Serializable

/**
 * 服务端消息，type 取值：
 * connected（message 含“连接成功”）、transcript（本次会话全文 text 与新完成的 utterances）、
 * translation（翻译增量）、billing（新增计费）、error、end（最后的结果已发完）
 */
@Serializable
data class ServerAsrResponse(
    val type: String,
    val message: String? = null,
    val text: String? = null,
    val utterances: List<Utterance> = emptyList(),
    val translation: PartialTranslation? = null,
    val billing: BillingInfo? = null,
)
