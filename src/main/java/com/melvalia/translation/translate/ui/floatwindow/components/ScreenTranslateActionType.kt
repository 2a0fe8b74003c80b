/*
 * Overlay actions that hints are keyed by, each with a fixed index.
 */
package com.melvalia.translation.translate.ui.floatwindow.components

internal enum class ScreenTranslateActionType(val index: Int) {
    Translate(0),
    Select(1),
    Auto(2),
    Close(3)
}
