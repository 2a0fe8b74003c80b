/*
 * Holds an immutable snapshot of the llama runtime's install status for Compose UI; the defaults
 * describe an empty state with nothing installed, no action running and no messages.
 */
package com.melvalia.compose.ai.local.runtime

import androidx.compose.runtime.Stable

/**
 * Stable lets Compose skip recomposing when an equal snapshot arrives, and data-class equality
 * compares every field.
 */
@Stable
data class LlamaRuntimeInstallState(
    val abi: String = "",
    val installedRuntime: InstalledLlamaRuntimeInfo? = null,
    val latestRuntime: RemoteLlamaRuntimeInfo? = null,
    val installedRuntimeCount: Int = 0,
    val bundledRuntimeAvailable: Boolean = false,
    val isInstalled: Boolean = false,
    val isCompatible: Boolean = false,
    val isReady: Boolean = false,
    val canInstallOrUpdate: Boolean = false,
    val hasUpdate: Boolean = false,
    val busyAction: LlamaRuntimeBusyAction = LlamaRuntimeBusyAction.NONE,
    val statusMessage: String = "",
    val errorMessage: String = "",
    val loadedRuntimeDirectory: String = "",
    val requiresRestart: Boolean = false,
)
