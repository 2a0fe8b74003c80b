package com.melvalia.compose.ai.bean

import kotlinx.serialization.Serializable

/**
 * 本地模型分享配置
 *
 * @property version 配置文件版本号，默认为 1
 * @property model 完整的 [Model] 数据对象
 */
@Serializable
data class LocalModelShareConfig(
    val version: Int = 1,
    val model: Model
)
