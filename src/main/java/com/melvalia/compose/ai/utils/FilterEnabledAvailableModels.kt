package com.melvalia.compose.ai.utils

import com.melvalia.compose.ai.bean.Model

/**
 * version is ignored in the body; only the model list decides the result.
 */
suspend fun filterEnabledAvailableModels(
    models: List<Model>,
    @Suppress("UNUSED_PARAMETER") version: Int,
): List<Model> = ModelManager.filterEnabled(models)
