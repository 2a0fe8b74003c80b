package com.melvalia.translation.translate.ui.floatwindow

import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize

/**
 * Covers the whole size from the origin; e.g. 1080x2400 gives (0, 0, 1080, 2400).
 */
internal fun IntSize.toFullScreenRect(): IntRect = IntRect(
    left = 0,
    top = 0,
    right = width,
    bottom = height
)
