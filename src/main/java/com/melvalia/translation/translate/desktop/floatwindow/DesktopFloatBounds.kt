package com.melvalia.translation.translate.desktop.floatwindow

/**
 * A float window's place on the screen, in screen coordinates.
 */
data class DesktopFloatBounds(
    val x: Int,
    val y: Int,
    val width: Int,
    val height: Int,
)
