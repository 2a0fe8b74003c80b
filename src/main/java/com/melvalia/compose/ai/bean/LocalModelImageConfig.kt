package com.melvalia.compose.ai.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 本地模型的图片输入配置；没有 mmproj 文件时图片输入不会生效。
 */
@Serializable
data class LocalModelImageConfig(
    @SerialName("support_image")
    val supportImage: Boolean = false,
    @SerialName("mmproj_path")
    val mmprojPath: String = "",
    @SerialName("mmproj_download_url")
    val mmprojDownloadUrl: String = "",
    @SerialName("max_width")
    val maxWidth: Int = 1024,
    @SerialName("max_height")
    val maxHeight: Int = 1024,
)
