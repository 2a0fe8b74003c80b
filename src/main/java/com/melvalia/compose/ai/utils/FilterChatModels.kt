package com.melvalia.compose.ai.utils

import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.ModelUsageScene

/**
 * Matches the other scene filters except for ModelUsageScene.CHAT as the scene.
 */
suspend fun filterChatModels(
    models: List<Model>,
): List<Model> = ModelManager.filterUsable(models, ModelUsageScene.CHAT, true)
