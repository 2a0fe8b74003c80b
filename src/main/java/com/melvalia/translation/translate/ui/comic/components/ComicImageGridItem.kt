/*
 * Presents one ComicImages row through the ImageGridItem interface and adds status, progress and
 * error for the grid. Every value is read once at construction, so the item does not follow later
 * changes to the row.
 */
package com.melvalia.translation.translate.ui.comic.components

import com.melvalia.translation.database.ComicImages
import com.melvalia.translation.translate.ui.comic.data.ImageStatus
import com.melvalia.translation.translate.ui.comic.getTransitionKey

/**
 * 漫画图片数据适配器
 */
data class ComicImageGridItem(
    private val comicImage: ComicImages,
    override val index: Int
) : ImageGridItem {
    override val id: String = comicImage.id
    override val imageUri: String = comicImage.originalUri
    override val transitionKey: String = getTransitionKey(comicImage)
    val status: ImageStatus = comicImage.status
    val progress: Float = comicImage.progress
    val errorMessage: String? = comicImage.errorMessage
}
