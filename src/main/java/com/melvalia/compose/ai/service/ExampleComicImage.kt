/*
 * Holds one comic page's record, pairing an original image URI with an optional translated one,
 * plus per-project ordering and processing data, serializable through kotlinx.serialization.
 */
package com.melvalia.compose.ai.service

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from decoded input: sizes then read as 0, progress as 1f,
 * translatedUri as null.
 */
@Serializable
data class ExampleComicImage(
    val id: String,
    val projectId: String, // 所属项目ID
    val originalUri: String, // 原图URI
    val translatedUri: String? = null, // 翻译图URI
    val index: Int, // 图片在漫画中的顺序索引
    val status: String, // 图片处理状态
    val createTime: Long,
    val updateTime: Long,
    val originalWidth: Int = 0,
    val originalHeight: Int = 0,
    val translatedWidth: Int = 0,
    val translatedHeight: Int = 0,
    val progress: Float = 1f // 处理进度
)
