package com.melvalia.compose.ai.utils

import com.melvalia.translation.helper.Logger

suspend fun observeLocalModelState() {
    LocalModelManager.modelState.collect { localModels ->
        Logger.d(
            "ModelManager",
            "local model state changed: size=${localModels.size}, keys=${localModels.joinToString { it.persistKeyId }}",
        )
        // Rebuilt before the selection check below, so that check runs after the new local list.
        ModelManager.rebuildAvailableModels("local_models_changed")
        ModelManager.ensureAllChatBotsSelected()
    }
}
