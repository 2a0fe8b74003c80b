/*
 * Describes one text field of the model editor, whose text readValue builds from a Model and its
 * LocalModelOptions.
 */
package com.melvalia.translation.translate.ui.settings.bean

import com.melvalia.compose.ai.bean.LocalModelOptions
import com.melvalia.compose.ai.bean.Model

/**
 * With minLines 1 the field defaults to single-line; otherwise maxLines defaults to 6.
 */
internal data class ModelEditorTextFieldSpec(
    val key: String,
    val label: String,
    val description: String,
    val minLines: Int = 1,
    val maxLines: Int = if (minLines == 1) 1 else 6,
    val singleLine: Boolean = minLines == 1,
    val readValue: (model: Model, options: LocalModelOptions) -> String,
)
