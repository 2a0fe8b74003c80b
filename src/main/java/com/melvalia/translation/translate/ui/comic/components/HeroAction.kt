/*
 * Pairs an action kind with the icon and text label shown for it.
 */
package com.melvalia.translation.translate.ui.comic.components

import androidx.compose.ui.graphics.vector.ImageVector

internal data class HeroAction(
    val type: HeroActionType,
    val icon: ImageVector,
    val label: String,
)
