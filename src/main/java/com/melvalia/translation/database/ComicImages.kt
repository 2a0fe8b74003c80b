/*
 * Models one image row of a comic project, with original and translated URIs, status, progress,
 * error and sizes, plus the column adapters the database needs.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.ColumnAdapter

import com.melvalia.translation.translate.ui.comic.data.ImageStatus

data class ComicImages(
    val id: String,
    val projectId: String,
    val originalUri: String,
    val translatedUri: String?,
    val index: Int,
    val status: ImageStatus,
    val progress: Float,
    val errorMessage: String?,
    val createTime: Long,
    val updateTime: Long,
    val originalWidth: Int,
    val originalHeight: Int,
    val translatedWidth: Int,
    val translatedHeight: Int
) {
    /**
     * Each adapter converts a field to its stored column type: Int as Long, ImageStatus as String,
     * and Float progress as Double.
     */
    class Adapter(
        val indexAdapter: ColumnAdapter<Int, Long>,
        val statusAdapter: ColumnAdapter<ImageStatus, String>,
        val progressAdapter: ColumnAdapter<Float, Double>,
        val originalWidthAdapter: ColumnAdapter<Int, Long>,
        val originalHeightAdapter: ColumnAdapter<Int, Long>,
        val translatedWidthAdapter: ColumnAdapter<Int, Long>,
        val translatedHeightAdapter: ColumnAdapter<Int, Long>
    )
}
