/*
 * Holds one comic project's name, language ids, timestamps, progress counts, status and image list
 * as a serializable data record.
 */
package com.melvalia.compose.ai.service

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer here, so ExampleComicImage also needs one for the
 * images list to encode.
 */
@Serializable
data class ExampleComicProject(
    val id: String,
    val name: String,
    val sourceLanguageId: Int,
    val targetLanguageId: Int,
    val createTime: Long,
    val updateTime: Long,
    val completedCount: Int,
    val totalCount: Int,
    val status: String,
    val images: List<ExampleComicImage>
)
