package com.melvalia.compose.ai.local.runtime

/** Action the llama runtime is currently busy with. */
enum class LlamaRuntimeBusyAction {
    /**
     * Idle state, meaning no refresh, download, delete or clean is running.
     */
    NONE,
    REFRESHING,
    DOWNLOADING,
    DELETING,
    CLEANING,
}
