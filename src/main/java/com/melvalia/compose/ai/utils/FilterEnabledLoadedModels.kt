package com.melvalia.compose.ai.utils

import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.loading.LoadingState

/**
 * The list comes from getList(state); version is ignored, as in filterEnabledAvailableModels.
 */
suspend fun filterEnabledLoadedModels(
    state: LoadingState<out Pair<Int, List<Model>>>,
    @Suppress("UNUSED_PARAMETER") version: Int,
): List<Model> = ModelManager.filterEnabled(ModelManager.getList(state))
