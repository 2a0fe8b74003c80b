package com.melvalia.compose.ai.utils

import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.ModelUsageScene

/**
 * Passes true like the other scene filters; only the scene differs.
 */
suspend fun filterLongTextModels(
    models: List<Model>,
): List<Model> = ModelManager.filterUsable(models, ModelUsageScene.LONG_TEXT_TRANSLATION, true)
