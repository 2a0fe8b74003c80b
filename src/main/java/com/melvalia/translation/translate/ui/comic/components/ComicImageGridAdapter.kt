/*
 * Adapts comic data to the image grid. The status mapping folds six image states into grid states,
 * and the list mapping wraps each ComicImages together with its position in the list.
 */
package com.melvalia.translation.translate.ui.comic.components

import com.melvalia.translation.database.ComicImages
import com.melvalia.translation.translate.ui.comic.data.ImageStatus

/**
 * 将 ImageStatus 转换为 ImageGridItemStatus
 */
fun ImageStatus.toGridItemStatus(): ImageGridItemStatus = when (this) {
    ImageStatus.PENDING -> ImageGridItemStatus.NORMAL
    ImageStatus.PROCESSING -> ImageGridItemStatus.PROCESSING
    ImageStatus.COMPLETED -> ImageGridItemStatus.SUCCESS
    ImageStatus.ERROR -> ImageGridItemStatus.ERROR
    // Paused images show as NORMAL, the same as pending ones, so the grid cannot tell the two
    // apart.
    ImageStatus.PAUSED -> ImageGridItemStatus.NORMAL
    ImageStatus.SKIPPED -> ImageGridItemStatus.SKIPPED
}

/**
 * 将 ComicImages 列表转换为 ImageGridItem 列表
 */
fun List<ComicImages>.toGridItems(): List<ComicImageGridItem> = mapIndexed { index, comicImage ->
    ComicImageGridItem(comicImage = comicImage, index = index)
}
