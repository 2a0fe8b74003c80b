package com.melvalia.translation.translate.ui.settings.bean

import com.melvalia.compose.ai.bean.LocalModelPromptTemplates
import com.melvalia.compose.ai.bean.ModelCapabilities

/**
 * Holds no state itself: reads and updates go through lambdas, and the update lambdas
 * return the value that callers should keep.
 */
internal data class ModelCapabilityEditorSpec(
    val key: String,
    val title: String,
    val description: String,
    val placeholder: String,
    val variables: List<String>,
    val isEnabled: (ModelCapabilities) -> Boolean,
    val updateEnabled: (ModelCapabilities, Boolean) -> ModelCapabilities,
    val updatePromptValue: (LocalModelPromptTemplates, String) -> LocalModelPromptTemplates,
    val effectivePromptValue: (LocalModelPromptTemplates) -> String,
)
