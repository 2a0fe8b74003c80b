package com.melvalia.compose.ai.utils

suspend fun observeEnabledAvailableModels() {
    // The emitted list is ignored; only the change triggers the re-check.
    ModelManager.enabledAvailableModels.collect {
        ModelManager.ensureAllChatBotsSelected()
    }
}
