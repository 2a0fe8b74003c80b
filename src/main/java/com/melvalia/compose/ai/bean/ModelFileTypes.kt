package com.melvalia.compose.ai.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 模型可接收的输入文件类型
 */
@Serializable
data class ModelFileTypes(
    @SerialName("support_image")
    val supportImage: Boolean = false,
    @SerialName("image_mime_list")
    val imageMimeList: Array<String> = emptyArray(),
    @SerialName("max_image_num")
    val maxImageNum: Int = 0,
)
