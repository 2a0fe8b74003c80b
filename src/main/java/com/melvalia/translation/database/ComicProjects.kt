/*
 * Models one comic project row plus the adapters that map its Kotlin field types to stored column
 * types: Ints to Long, the image list to one String, the status to String.
 */
package com.melvalia.translation.database

import app.cash.sqldelight.ColumnAdapter
import com.melvalia.translation.translate.ui.comic.data.ProjectStatus

data class ComicProjects(
    val id: String,
    val name: String,
    val sourceLanguageId: Int,
    val targetLanguageId: Int,
    val imageUris: List<String>,
    val createTime: Long,
    val updateTime: Long,
    val completedCount: Int,
    val totalCount: Int,
    val status: ProjectStatus // 存储为 String
) {
    /**
     * One adapter per field whose type differs from its column; id, name and the Long times need
     * none.
     */
    class Adapter(
        val sourceLanguageIdAdapter: ColumnAdapter<Int, Long>,
        val targetLanguageIdAdapter: ColumnAdapter<Int, Long>,
        val imageUrisAdapter: ColumnAdapter<List<String>, String>,
        val completedCountAdapter: ColumnAdapter<Int, Long>,
        val totalCountAdapter: ColumnAdapter<Int, Long>,
        val statusAdapter: ColumnAdapter<ProjectStatus, String>
    )
}
