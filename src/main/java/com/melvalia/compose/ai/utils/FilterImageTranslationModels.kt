package com.melvalia.compose.ai.utils

import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.ModelUsageScene

/**
 * Differs from the chat and long-text filters only by its scene.
 */
suspend fun filterImageTranslationModels(
    models: List<Model>,
): List<Model> = ModelManager.filterUsable(models, ModelUsageScene.IMAGE_TRANSLATION, true)
