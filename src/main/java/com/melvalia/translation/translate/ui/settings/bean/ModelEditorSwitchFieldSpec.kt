/*
 * Describes one on/off field of the model editor, whose state readValue takes from
 * LocalModelOptions.
 */
package com.melvalia.translation.translate.ui.settings.bean

import com.melvalia.compose.ai.bean.LocalModelOptions

internal data class ModelEditorSwitchFieldSpec(
    val key: String,
    val title: String,
    val description: String,
    val readValue: (LocalModelOptions) -> Boolean,
)
