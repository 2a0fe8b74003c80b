/*
 * One translated part's text and box, given in the full image's pixels.
 */
package com.melvalia.translation.translate.ui.floatwindow.components

internal data class ScreenTranslateDisplayPart(
    val target: String,
    val left: Int,
    val top: Int,
    val width: Int,
    val height: Int
)
