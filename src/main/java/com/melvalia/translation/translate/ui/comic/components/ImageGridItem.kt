/*
 * Requires implementers to expose an id, image URI, index and transition key.
 */
package com.melvalia.translation.translate.ui.comic.components

/**
 * 图片网格项接口
 */
interface ImageGridItem {
    val id: String
    val imageUri: String
    val index: Int
    val transitionKey: String
}
