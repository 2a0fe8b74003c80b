package com.melvalia.translation.translate.ui.comic

import com.melvalia.translation.translate.ui.comic.components.ImageGridItem

/**
 * 简单的图片网格项实现
 */
private data class SimpleImageGridItem(
    override val id: String,
    override val imageUri: String,
    override val index: Int,
    override val transitionKey: String
) : ImageGridItem
