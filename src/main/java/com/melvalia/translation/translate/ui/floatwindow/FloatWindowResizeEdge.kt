package com.melvalia.translation.translate.ui.floatwindow

/**
 * The side of the float window a width handle drags.
 */
enum class FloatWindowResizeEdge { Start, End }
