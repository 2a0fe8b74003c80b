package com.melvalia.compose.ai.local.runtime

import java.io.File

/**
 * Settings for the local llama runtime manager on the JVM.
 */
data class JvmLocalLlamaRuntimeManagerConfig(
    val tag: String = "LocalLlamaRuntimeMgr",
    val requiredLibFiles: List<String>,
    val resolveCurrentTarget: () -> JvmLlamaRuntimeTarget?,
    val detectedPlatformAbi: () -> String,
    val runtimeRootDirectory: (JvmLlamaRuntimeTarget) -> File,
    val runtimeArchiveFile: (JvmLlamaRuntimeTarget, runtimeVersionCode: Int) -> File,
    val hasBundledRuntime: () -> Boolean,
    val unsupportedPlatformMessage: () -> String,
    val unsupportedStatusMessage: String,
    val firstUseRuntimeMessage: String,
    val noRemoteRuntimeMessage: String,
)
