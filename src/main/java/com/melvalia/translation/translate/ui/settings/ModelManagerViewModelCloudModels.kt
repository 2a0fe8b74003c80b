package com.melvalia.translation.translate.ui.settings

import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.utils.ModelManager
import com.melvalia.compose.loading.LoadingState
import com.melvalia.translation.helper.DataSaverUtils
import com.melvalia.translation.kmp.KMPMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both fields are assigned together on the main dispatcher. If two models share an enable key, the
 * last model's setting wins.
 */
internal suspend fun ModelManagerViewModel.observeCloudModels(state: LoadingState<Pair<Int, List<Model>>>) {
    withContext(Dispatchers.KMPMain) {
        cloudState = state
        // Each model is enabled unless a saved setting says otherwise
        cloudEnabledMap = ModelManager.getList(state).associate { model ->
            ModelManager.getEnableKey(model) to DataSaverUtils.readData(ModelManager.getEnableKey(model), true)
        }
    }
}
