package com.melvalia.compose.ai.voice.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 语音识别配置；自定义火山引擎密钥为空时使用服务端默认密钥
 */
@Serializable
data class AsrConfig(
    @SerialName("source_lang")
    val sourceLang: String = "zh",
    @SerialName("context_config")
    val contextConfig: String? = null,      // 补充上下文，提高识别准确率
    @SerialName("asr_app_id")
    val asrAppId: String? = null,
    @SerialName("asr_access_key")
    val asrAccessKey: String? = null,
)
