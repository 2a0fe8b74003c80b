package com.melvalia.translation.translate.ui.settings

import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.utils.ModelManager
import com.melvalia.translation.helper.DataSaverUtils
import com.melvalia.translation.kmp.KMPMain
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both fields are assigned together on the main dispatcher; models sharing an enable key keep only
 * the last entry.
 */
internal suspend fun ModelManagerViewModel.observeLocalModels(models: List<Model>) {
    withContext(Dispatchers.KMPMain) {
        localModels = models
        // Each model is enabled unless a saved setting says otherwise
        localEnabledMap = models.associate { model ->
            ModelManager.getEnableKey(model) to DataSaverUtils.readData(ModelManager.getEnableKey(model), true)
        }
    }
}
