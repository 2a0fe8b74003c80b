/*
 * Describes one promotion by icon, texts and tone, plus an optional action whose label and click
 * handler both default to null.
 */
package com.melvalia.translation.translate.ui.buy

import androidx.compose.ui.graphics.vector.ImageVector

data class PromotionInfo(
    val icon: ImageVector,
    val title: String,
    val description: String,
    val tone: PromotionTone,
    val actionLabel: String? = null,
    val onActionClick: (() -> Unit)? = null,
)
