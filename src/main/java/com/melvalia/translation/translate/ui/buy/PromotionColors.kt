/*
 * Holds the chip, on-chip and title colors for a promotion, visible only inside this file.
 */
package com.melvalia.translation.translate.ui.buy

import androidx.compose.ui.graphics.Color

private data class PromotionColors(
    val chip: Color,
    val onChip: Color,
    val title: Color,
)
