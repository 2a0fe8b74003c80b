package com.melvalia.compose.ai.utils

import com.melvalia.compose.ai.local.runtime.LocalLlamaRuntimeManager
import com.melvalia.translation.helper.Logger
import kotlinx.coroutines.flow.update

suspend fun observeLlamaRuntimeState() {
    LocalLlamaRuntimeManager.state.collect {
        Logger.d(
            "ModelManager",
            "runtime state changed: ready=${it.isReady}, installed=${it.isInstalled}, hasUpdate=${it.hasUpdate}",
        )
        // Bumping the version makes the enabled-model flows recompute
        ModelManager._enabledStateVersion.update { version -> version + 1 }
        // Runs after the version bump on every runtime emission; the state itself is only logged.
        ModelManager.ensureAllChatBotsSelected()
    }
}
