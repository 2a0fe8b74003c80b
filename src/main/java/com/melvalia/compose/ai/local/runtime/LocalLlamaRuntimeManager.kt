/*
 * Serves as the desktop entry point for the local llama runtime, forwarding every public call and
 * its state to one shared JVM core. The object only supplies configuration: Windows x86_64
 * detection, runtime and archive paths for each target under CacheManager's file and cache
 * directories, the required native libraries and user messages.
 */
package com.melvalia.compose.ai.local.runtime

import com.melvalia.translation.helper.CacheManager
import com.melvalia.translation.llama_cpp.internal.DesktopLlamaNativeLibraryLoader
import java.io.File
import kotlinx.coroutines.flow.StateFlow

object LocalLlamaRuntimeManager {

    private const val PLATFORM = "windows"

    private const val ABI = "x86_64"

    /**
     * Function references are passed unevaluated, so system properties and paths are read only
     * when the core calls them; bundled runtimes are never offered.
     */
    private val core = JvmLocalLlamaRuntimeManagerCore(
        config = JvmLocalLlamaRuntimeManagerConfig(
            requiredLibFiles = DesktopLlamaNativeLibraryLoader.defaultRuntimeLibFiles,
            resolveCurrentTarget = ::resolveCurrentTarget,
            detectedPlatformAbi = ::detectedPlatformAbi,
            runtimeRootDirectory = ::runtimeDirectoryFor,
            runtimeArchiveFile = ::runtimeArchiveFor,
            hasBundledRuntime = { false },
            unsupportedPlatformMessage = {
                "当前桌面平台暂不支持本地 llama 运行时：${detectedPlatformAbi()}"
            },
            unsupportedStatusMessage = "当前桌面平台暂不支持本地 llama 运行时",
            firstUseRuntimeMessage = "当前桌面端首次使用本地模型需要先下载 llama 运行时",
            noRemoteRuntimeMessage = "当前桌面平台暂无可安装的运行时",
        ),
    )

    val state: StateFlow<LlamaRuntimeInstallState> = core.state

    fun refresh(forceRemote: Boolean = true) {
        core.refresh(forceRemote)
    }

    fun isReady(runtimeDirectory: String = ""): Boolean {
        return core.isReady(runtimeDirectory)
    }

    suspend fun resolveRuntimeDirectory(
        preferredDirectory: String = "",
        allowAutoDownload: Boolean = true,
    ): String? {
        return core.resolveRuntimeDirectory(preferredDirectory, allowAutoDownload)
    }

    suspend fun installOrUpdate(
        onProgress: (Float?, String) -> Unit,
    ): String? {
        return core.installOrUpdate(onProgress)
    }

    suspend fun clearAllRuntimes(): Int {
        return core.clearAllRuntimes()
    }

    /**
     * Example: "Windows 11" with "AMD64" lowercases to a match and gives windows/x86_64; any other
     * OS or arch, or missing properties, yields null.
     */
    private fun resolveCurrentTarget(): JvmLlamaRuntimeTarget? {
        val osName = System.getProperty("os.name").orEmpty().lowercase()
        val osArch = System.getProperty("os.arch").orEmpty().lowercase()
        // Both arch spellings map to one x86_64 ABI, so paths don't depend on which name the JVM
        // reports.
        return if (osName.contains("windows") && (osArch == "amd64" || osArch == "x86_64")) {
            JvmLlamaRuntimeTarget(platform = PLATFORM, abi = ABI)
        } else {
            null
        }
    }

    /**
     * Uses the raw values without lowercasing for messages, e.g. "Linux/aarch64", with
     * placeholders for blank values.
     */
    private fun detectedPlatformAbi(): String {
        val osName = System.getProperty("os.name").orEmpty().ifBlank { "unknown-os" }
        val osArch = System.getProperty("os.arch").orEmpty().ifBlank { "unknown-arch" }
        return "$osName/$osArch"
    }

    private fun runtimeDirectoryFor(target: JvmLlamaRuntimeTarget): File {
        return CacheManager.fileDir.resolve("llama/runtime/${target.platform}/${target.abi}")
    }

    private fun runtimeArchiveFor(target: JvmLlamaRuntimeTarget, runtimeVersionCode: Int): File {
        // Archives are keyed by version code, so version 12 is stored at
        // .../windows/x86_64/12.zip.
        return CacheManager.cacheDir.resolve(
            "llama/runtime-archives/${target.platform}/${target.abi}/$runtimeVersionCode.zip",
        )
    }
}
