/*
 * One action's hint text and visibility, kept per type in actionHints.
 */
package com.melvalia.translation.translate.ui.floatwindow.components

internal data class ScreenTranslateActionHintUi(
    val actionType: ScreenTranslateActionType,
    val text: String,
    val visible: Boolean
)
