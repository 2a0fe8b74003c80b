/*
 * Manages a downloadable llama runtime on the JVM and publishes its status as a StateFlow.
 * Installed runtimes live in versioned subfolders under a per-target root; each holds a metadata
 * JSON and the required library files. Each public operation that scans, downloads or deletes runs
 * under one mutex and ends in refreshInternal. refreshInternal rebuilds the state from the disk
 * scan, the server's latest-runtime answer and the engine's loaded directory. On failure,
 * recoverFromOperationFailure refreshes, overlays a status and error message, then rethrows.
 * Construction starts an asynchronous refresh.
 */
package com.melvalia.compose.ai.local.runtime

import com.melvalia.translation.AppConfig
import com.melvalia.translation.helper.JsonX
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.llama_cpp.LlamaCpp
import com.melvalia.translation.llama_cpp.LlamaRuntimeDownloadRequest
import com.melvalia.translation.network.OkHttpUtils
import com.melvalia.translation.network.ServiceCreator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.io.File
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Each instance owns its own scope and mutex, so separate instances do not serialise against each
 * other.
 */
class JvmLocalLlamaRuntimeManagerCore(
    private val config: JvmLocalLlamaRuntimeManagerConfig
) {
    private val tag = config.tag
    /**
     * SupervisorJob keeps one failed launched refresh from cancelling the scope, so later refresh
     * calls still run; IO fits the file and network work done here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val requiredLibFiles = config.requiredLibFiles
    /**
     * Mutex is not reentrant, so code already holding it calls refreshInternal directly, never
     * refresh or another locked public method.
     */
    private val operationMutex = Mutex()

    /**
     * Shown until the first refresh publishes real values.
     */
    private val _state = MutableStateFlow(
        LlamaRuntimeInstallState(
            busyAction = LlamaRuntimeBusyAction.REFRESHING,
            statusMessage = "正在检查本地运行时…"
        )
    )
    val state: StateFlow<LlamaRuntimeInstallState> = _state

    init {
        // Only launches; the constructor returns before the scan and network call finish.
        refresh(forceRemote = true)
    }

    /**
     * Returns at once; the outcome is visible only through state.
     */
    fun refresh(forceRemote: Boolean) {
        scope.launch {
            operationMutex.withLock {
                // Marks the manager busy but keeps the last error, so a pending failure message
                // survives the refresh; refreshInternal then sets the busy action back to NONE.
                updateBusy(
                    busyAction = LlamaRuntimeBusyAction.REFRESHING,
                    errorMessage = _state.value.errorMessage
                )
                refreshInternal(
                    forceRemote = forceRemote,
                    requestedBusyAction = LlamaRuntimeBusyAction.NONE,
                    preserveError = true
                )
            }
        }
    }

    /**
     * A non-blank path is checked on disk directly; a blank or whitespace-only path falls back to
     * the cached state, which may be stale until a refresh completes. Takes no lock.
     */
    fun isReady(runtimeDirectory: String): Boolean {
        val normalizedRuntimeDirectory = runtimeDirectory.trim()
        return if (normalizedRuntimeDirectory.isNotBlank()) {
            isRuntimeDirectoryValid(File(normalizedRuntimeDirectory))
        } else {
            _state.value.isReady
        }
    }

    /**
     * Order: an explicit directory wins and must be valid, otherwise IllegalArgumentException.
     * Then a fresh refresh, the newest compatible install, null when a bundled runtime exists, an
     * auto-download if allowed, and finally IllegalStateException.
     */
    suspend fun resolveRuntimeDirectory(
        preferredDirectory: String,
        allowAutoDownload: Boolean
    ): String? {
        val normalizedPreferredDirectory = preferredDirectory.trim()

        if (normalizedPreferredDirectory.isNotBlank()) {
            val preferredRuntimeDirectory = File(normalizedPreferredDirectory)
            if (!isRuntimeDirectoryValid(preferredRuntimeDirectory)) {
                throw IllegalArgumentException("指定的运行时目录无效：${preferredRuntimeDirectory.absolutePath}")
            }
            return preferredRuntimeDirectory.absolutePath
        }

        // The lock covers only this refresh and is released before installOrUpdate, which takes
        // the same mutex itself.
        val latestState = operationMutex.withLock {
            refreshInternal(
                forceRemote = true,
                requestedBusyAction = LlamaRuntimeBusyAction.NONE,
                preserveError = true
            )
        }
        latestState.installedRuntime?.directory?.takeIf { it.isNotBlank() }?.let { return it }

        // Null tells the caller no directory is needed; a bundled runtime takes priority over
        // downloading.
        if (latestState.bundledRuntimeAvailable) {
            return null
        }

        if (allowAutoDownload && latestState.canInstallOrUpdate) {
            // Progress is discarded here; the result is the installed directory.
            return installOrUpdate { _, _ -> }
        }

        throw IllegalStateException(config.firstUseRuntimeMessage)
    }

    suspend fun installOrUpdate(
        onProgress: (progress: Float?, status: String) -> Unit
    ): String? = operationMutex.withLock {
        // Thrown before the try block, so an unsupported platform skips recovery and leaves state
        // unchanged.
        val target = config.resolveCurrentTarget()
            ?: throw IllegalStateException(config.unsupportedPlatformMessage())
        try {
            onProgress(null, "正在准备下载…")
            // Clears the previous error as the download starts.
            updateBusy(
                busyAction = LlamaRuntimeBusyAction.DOWNLOADING,
                errorMessage = ""
            )

            // The newest compatible local version, or 0 when none exists; installs 3 and 5, where
            // 5 requires a newer app, give 3.
            val localBaseVersionCode = findInstalledRuntimes(target)
                .filter { it.isCompatibleWithCurrentApp() }
                .maxOfOrNull { it.runtimeVersionCode } ?: 0
            // Remote info without a version code or archive URL, not marked available or outside
            // this app's version range counts the same as no remote runtime.
            val remoteRuntimeInfo = fetchRemoteRuntimeInfo(
                target = target,
                currentRuntimeVersionCode = localBaseVersionCode
            )
                ?.takeIf {
                    // The version code must be non-null because downloadRuntime calls
                    // requireNotNull on it.
                    it.runtimeVersionCode != null && it.archiveUrl.isNotBlank() && it.available && isRemoteRuntimeCompatible(it)
                }
                ?: throw IllegalStateException(config.noRemoteRuntimeMessage)

            val downloadedDirectory = downloadRuntime(
                runtimeInfo = remoteRuntimeInfo,
                target = target,
                onProgress = onProgress
            )
            // This runs after the new directory is complete. The directory with the highest
            // runtimeVersionCode among the installs compatible with this app is kept.
            cleanupOldVersionsInternal(target)

            // Resets the caller's progress text before the final refresh.
            onProgress(null, "")
            // preserveError is false, so a successful install clears stale errors. The returned
            // path comes from this scan, the newest compatible install on disk, not from
            // downloadRuntime's return value.
            val latestState = refreshInternal(
                forceRemote = true,
                requestedBusyAction = LlamaRuntimeBusyAction.NONE,
                preserveError = false
            )
            val installedRuntime = latestState.installedRuntime
            // Reached when the download validated but the scan did not pick it up; the throw then
            // goes through the catch block like any other failure.
            if (installedRuntime == null) {
                val message =
                    "运行时下载完成但未识别为已安装，target=$target, installedDirectory=$downloadedDirectory"
                Logger.e(tag, message)
                throw IllegalStateException(message)
            }
            installedRuntime.directory
        } catch (throwable: Throwable) {
            // Resets the caller's progress; recovery always rethrows the original throwable.
            onProgress(null, "")
            recoverFromOperationFailure(throwable) { latestState ->
                if (latestState.isInstalled) {
                    "本地运行时更新失败，可重试"
                } else {
                    "本地运行时下载失败，请重试"
                }
            }
        }
    }

    // Keeps only the newest runtime compatible with this app and deletes the other directories.
    private fun cleanupOldVersionsInternal(target: JvmLlamaRuntimeTarget): Int {
        val runtimes = findInstalledRuntimes(target)
        // With no compatible install the kept path is empty and matches nothing, so every scanned
        // runtime is deleted. Example: installs 4 (compatible), 6 (incompatible) and 3 keep 4 and
        // delete 6 and 3.
        val keepDirectory = runtimes
            .filter { it.isCompatibleWithCurrentApp() }
            .maxByOrNull { it.runtimeVersionCode }
            ?.directory
            ?.absolutePath
            .orEmpty()
        // Counts only successful deletions; folders without readable metadata or failing
        // validation are not scanned, so they are never touched here.
        return runtimes
            .filterNot { it.directory.absolutePath == keepDirectory }
            .count { it.directory.deleteRecursively() }
    }

    suspend fun clearAllRuntimes(): Int = operationMutex.withLock {
        // An unsupported platform returns 0 without changing state.
        val target = config.resolveCurrentTarget() ?: return@withLock 0
        try {
            updateBusy(
                busyAction = LlamaRuntimeBusyAction.CLEANING,
                errorMessage = ""
            )
            // The count covers only recognised, valid runtimes.
            val deletedCount = findInstalledRuntimes(target).count { runtime ->
                runtime.directory.deleteRecursively()
            }
            // Removing the whole root also deletes anything the scan skipped, such as partial or
            // unrecognised folders; these are not counted.
            runtimeRootDirectory(target).deleteRecursively()

            // The refreshed state is only published; the function returns the count.
            refreshInternal(
                forceRemote = true,
                requestedBusyAction = LlamaRuntimeBusyAction.NONE,
                preserveError = false
            )
            deletedCount
        } catch (throwable: Throwable) {
            recoverFromOperationFailure(throwable) { latestState ->
                if (latestState.installedRuntimeCount > 0) {
                    "本地运行时删除失败，可重试"
                } else {
                    "清理本地运行时失败，请重试"
                }
            }
        }
    }

    /**
     * Every caller holds operationMutex. Publishes the rebuilt state to _state and also returns
     * it.
     */
    private suspend fun refreshInternal(
        forceRemote: Boolean,
        requestedBusyAction: LlamaRuntimeBusyAction,
        preserveError: Boolean
    ): LlamaRuntimeInstallState {
        val target = config.resolveCurrentTarget()
        // Unsupported platform: publishes a not-ready state without touching the disk or the
        // network.
        if (target == null) {
            return LlamaRuntimeInstallState(
                abi = config.detectedPlatformAbi(),
                bundledRuntimeAvailable = false,
                isCompatible = false,
                isReady = false,
                busyAction = requestedBusyAction,
                statusMessage = config.unsupportedStatusMessage,
                errorMessage = config.unsupportedPlatformMessage()
            ).also { _state.value = it }
        }

        val installedRuntimes = findInstalledRuntimes(target)
        val compatibleRuntime = installedRuntimes
            .filter { it.isCompatibleWithCurrentApp() }
            .maxByOrNull { it.runtimeVersionCode }
        // A network or parse failure is logged and treated like a 404, so the state still reports
        // local installs.
        val remoteRuntimeInfo = runCatching {
            fetchRemoteRuntimeInfo(
                target = target,
                currentRuntimeVersionCode = compatibleRuntime?.runtimeVersionCode ?: 0
            )
        }.onFailure {
            Logger.w(tag, "fetchRemoteRuntimeInfo failed", it)
        }.getOrNull()
        val isBundledRuntimeAvailable = config.hasBundledRuntime()

        val nextState = buildInstallState(
            abi = target.displayName,
            installedRuntime = compatibleRuntime,
            installedRuntimeCount = installedRuntimes.size,
            remoteRuntimeInfo = remoteRuntimeInfo,
            isBundledRuntimeAvailable = isBundledRuntimeAvailable,
            busyAction = requestedBusyAction,
            errorMessage = if (preserveError) {
                // Keeps whatever error updateBusy or an earlier state left in place.
                _state.value.errorMessage
            } else {
                ""
            },
            loadedRuntimeDirectory = LlamaCpp.engine().runtimeDirectory ?: ""
        )
        _state.value = nextState
        return nextState
    }

    /**
     * Pure mapping with no I/O; installedRuntime is already the newest compatible install.
     */
    private fun buildInstallState(
        abi: String,
        installedRuntime: InstalledRuntime?,
        installedRuntimeCount: Int,
        remoteRuntimeInfo: LlamaRuntimeInfo?,
        isBundledRuntimeAvailable: Boolean,
        busyAction: LlamaRuntimeBusyAction,
        errorMessage: String,
        loadedRuntimeDirectory: String
    ): LlamaRuntimeInstallState {
        val publicInstalledRuntime = installedRuntime?.let {
            InstalledLlamaRuntimeInfo(
                abi = it.runtimeInfo.abi,
                versionCode = it.runtimeVersionCode,
                versionName = it.runtimeInfo.runtimeVersionName,
                upstreamCommit = it.runtimeInfo.upstreamCommit,
                directory = it.directory.absolutePath,
                minAppVersionCode = it.runtimeInfo.minAppVersionCode,
                maxAppVersionCode = it.runtimeInfo.maxAppVersionCode,
            )
        }
        // A missing remote version code becomes 0 in the public model.
        val publicRemoteRuntime = remoteRuntimeInfo?.let {
            RemoteLlamaRuntimeInfo(
                abi = it.abi,
                versionCode = it.runtimeVersionCode ?: 0,
                versionName = it.runtimeVersionName,
                upstreamCommit = it.upstreamCommit,
                minAppVersionCode = it.minAppVersionCode,
                maxAppVersionCode = it.maxAppVersionCode,
                updateLog = it.updateLog,
                archiveSize = it.archiveSize,
                shouldUpdate = it.shouldUpdate,
                available = it.available,
                requiredLibFiles = it.requiredLibFiles,
            )
        }

        val installedDirectory = installedRuntime?.directory?.absolutePath.orEmpty()
        // Requires available, a non-null version code and the app-version range; the archive URL
        // is not checked here, while installOrUpdate also requires it.
        val canInstallOrUpdate = remoteRuntimeInfo
            ?.takeIf { it.available && it.runtimeVersionCode != null }
            ?.let(::isRemoteRuntimeCompatible) ?: false

        // Examples: installed 5 and compatible remote 7 give true; remote 5 with shouldUpdate
        // false gives false; nothing installed with a compatible remote gives true.
        val hasUpdate = canInstallOrUpdate && publicRemoteRuntime != null && (
            publicRemoteRuntime.shouldUpdate ||
                installedRuntime == null ||
                publicRemoteRuntime.versionCode > installedRuntime.runtimeVersionCode
            )
        // True only when both paths are non-blank and differ after normalisation, e.g. the engine
        // loaded root/3_a while the newest install is root/5_b.
        val requiresRestart = loadedRuntimeDirectory
            .takeIf { it.isNotBlank() && installedDirectory.isNotBlank() }
            ?.let { normalizePath(it) != normalizePath(installedDirectory) }
            ?: false

        // The first match wins: busy actions first, then missing install, update and restart.
        // REFRESHING and NONE fall through to the content branches, and hasUpdate outranks
        // requiresRestart.
        val statusMessage = when {
            busyAction == LlamaRuntimeBusyAction.DOWNLOADING -> "正在下载本地运行时…"
            busyAction == LlamaRuntimeBusyAction.DELETING -> "正在删除本地运行时…"
            busyAction == LlamaRuntimeBusyAction.CLEANING -> "正在清理本地运行时…"

            installedRuntime == null && isBundledRuntimeAvailable -> "已可直接使用内置运行时"
            installedRuntime == null && canInstallOrUpdate -> "本地运行时未安装，可下载后使用"
            installedRuntime == null -> "当前暂无可用本地运行时"
            hasUpdate -> "发现本地运行时新版本，可立即更新"
            requiresRestart -> "本地运行时已更新，重启应用后会完全生效"
            else -> "本地运行时已就绪"
        }

        // isCompatible falls back to bundled availability when nothing is installed.
        return LlamaRuntimeInstallState(
            abi = abi,
            installedRuntime = publicInstalledRuntime,
            latestRuntime = publicRemoteRuntime,
            installedRuntimeCount = installedRuntimeCount,
            bundledRuntimeAvailable = isBundledRuntimeAvailable,
            isInstalled = installedRuntime != null,
            isCompatible = installedRuntime?.isCompatibleWithCurrentApp() ?: isBundledRuntimeAvailable,
            isReady = installedRuntime != null || isBundledRuntimeAvailable,
            canInstallOrUpdate = canInstallOrUpdate,
            hasUpdate = hasUpdate,
            busyAction = busyAction,
            statusMessage = statusMessage,
            errorMessage = errorMessage,
            loadedRuntimeDirectory = loadedRuntimeDirectory,
            requiresRestart = requiresRestart
        )
    }

    /**
     * Atomic copy that changes only the busy action and error and leaves the status message as it
     * was.
     */
    private fun updateBusy(
        busyAction: LlamaRuntimeBusyAction,
        errorMessage: String
    ) {
        _state.update {
            it.copy(
                busyAction = busyAction,
                errorMessage = errorMessage
            )
        }
    }

    /**
     * Declared Nothing: it always throws after publishing. The refresh clears the error first; the
     * overlay then sets the throwable's message or a fallback. The status lambda sees the fresh
     * state, so it can tell whether a runtime is still installed after the failure.
     */
    private suspend fun recoverFromOperationFailure(
        throwable: Throwable,
        statusMessage: (LlamaRuntimeInstallState) -> String
    ): Nothing {
        val latestState = refreshInternal(
            forceRemote = true,
            requestedBusyAction = LlamaRuntimeBusyAction.NONE,
            preserveError = false
        )
        _state.value = latestState.copy(
            statusMessage = statusMessage(latestState),
            errorMessage = throwable.message ?: "未知错误"
        )
        throw throwable
    }

    private fun runtimeRootDirectory(target: JvmLlamaRuntimeTarget): File {
        return config.runtimeRootDirectory(target)
    }

    private fun runtimeArchiveFile(target: JvmLlamaRuntimeTarget, runtimeVersionCode: Int): File {
        return config.runtimeArchiveFile(target, runtimeVersionCode)
    }

    private suspend fun fetchRemoteRuntimeInfo(
        target: JvmLlamaRuntimeTarget,
        currentRuntimeVersionCode: Int
    ): LlamaRuntimeInfo? {
        // Example query: platform, abi, runtime_version_code=5 and the app's version code. A
        // non-404 error status raises IOException, and a body that fails to parse throws.
        return withContext(Dispatchers.IO) {
            // The server answers for this target and the installed version; a 404 means none.
            OkHttpUtils.getResponse(
                "${ServiceCreator.BASE_URL}/api/llama/runtime/latest".toHttpUrl().newBuilder()
                    .addQueryParameter("platform", target.platform)
                    .addQueryParameter("abi", target.abi)
                    .addQueryParameter("runtime_version_code", currentRuntimeVersionCode.toString())
                    .addQueryParameter("app_version_code", AppConfig.versionCode.toString())
                    .build().toString()
            ).use { response ->
                when {
                    response.code == 404 -> null
                    !response.isSuccessful -> throw IOException("获取运行时信息失败: ${response.code}")
                    else -> JsonX.fromJson<LlamaRuntimeInfo>(response.body?.string().orEmpty())
                }
            }
        }
    }

    /**
     * Internal and not locked itself. The folder name joins the version code and the sanitised
     * name: version 7 named "b 1.2" gives "7_b_1.2", and a blank name gives "7_7".
     */
    internal suspend fun downloadRuntime(
        runtimeInfo: LlamaRuntimeInfo,
        target: JvmLlamaRuntimeTarget,
        onProgress: (progress: Float?, status: String) -> Unit
    ): String {
        val runtimeVersionCode = requireNotNull(runtimeInfo.runtimeVersionCode)
        val resolvedRuntimeVersionName = runtimeInfo.runtimeVersionName.ifBlank { runtimeVersionCode.toString() }
        val outputDirectory = runtimeRootDirectory(target)
            .resolve("${runtimeVersionCode}_${sanitizeForFileName(resolvedRuntimeVersionName)}")
        val archiveFile = runtimeArchiveFile(target, runtimeVersionCode)
        Logger.i(
            tag,
            "downloadRuntime: target=$target, versionCode=$runtimeVersionCode, versionName=$resolvedRuntimeVersionName, outputDirectory=${outputDirectory.absolutePath}, archiveFile=${archiveFile.absolutePath}"
        )

        // collect suspends until the engine's download flow completes, forwarding each fraction
        // and message.
        LlamaCpp.engine().downloadRuntime(
            LlamaRuntimeDownloadRequest(
                url = runtimeInfo.archiveUrl,
                outputDirectory = outputDirectory.absolutePath,
                archivePath = archiveFile.absolutePath,
                expectedBytes = runtimeInfo.archiveSize,
                md5 = runtimeInfo.archiveMd5
            )
        ).collect { progress ->
            onProgress(progress.fraction, progress.message)
        }

        // Validation runs before the metadata is written, so the library list comes from the
        // configuration unless the archive supplied its own metadata.
        require(isRuntimeDirectoryValid(outputDirectory)) {
            "下载后的运行时目录不完整：${outputDirectory.absolutePath}"
        }

        // Writing metadata last means an interrupted download leaves a folder the scan ignores,
        // since it needs metadata with a version code. Any metadata from the archive is
        // overwritten with the server's info.
        val metaFile = outputDirectory.resolve(META_FILE_NAME)
        metaFile.writeText(JsonX.toJson(runtimeInfo))
        return outputDirectory.absolutePath
    }

    private fun findInstalledRuntimes(abi: String): List<InstalledRuntime> {
        val target = config.resolveCurrentTarget()?.copy(abi = abi)
            ?: JvmLlamaRuntimeTarget(platform = "", abi = abi)
        return findInstalledRuntimes(target)
    }

    /**
     * Returns an empty list when the root is missing. Otherwise it keeps only folders with
     * parseable metadata and a version code that pass validation, newest version first.
     */
    private fun findInstalledRuntimes(target: JvmLlamaRuntimeTarget): List<InstalledRuntime> {
        val abiDirectory = runtimeRootDirectory(target)
        if (!abiDirectory.exists() || !abiDirectory.isDirectory) {
            return emptyList()
        }

        return abiDirectory.listFiles().orEmpty()
            .filter { it.isDirectory }
            .mapNotNull { it.toInstalledRuntimeOrNull() }
            .filter { isRuntimeDirectoryValid(it.directory) }
            .sortedByDescending { it.runtimeVersionCode }
    }

    /**
     * Returns null for missing or unparseable metadata, or metadata without a version code; parse
     * errors are logged.
     */
    private fun File.toInstalledRuntimeOrNull(): InstalledRuntime? {
        val metaFile = resolve(META_FILE_NAME)
        val runtimeInfo = runCatching {
            metaFile
                .takeIf(File::exists)
                ?.readText()
                ?.let { JsonX.fromJson<LlamaRuntimeInfo>(it) }
        }.onFailure {
            Logger.w(tag, "parse runtime metadata failed: ${metaFile.absolutePath}", it)
        }.getOrNull() ?: return null

        val runtimeVersionCode = runtimeInfo.runtimeVersionCode ?: return null
        return InstalledRuntime(
            runtimeVersionCode = runtimeVersionCode,
            directory = this,
            runtimeInfo = runtimeInfo
        )
    }

    /**
     * The expected libraries come from the metadata's non-empty list, else from the configured
     * list; unreadable metadata falls back to the configured list after logging. The directory
     * must exist and contain every expected file.
     */
    private fun isRuntimeDirectoryValid(directory: File): Boolean {
        val metaFile = directory.resolve(META_FILE_NAME)
        val runtimeInfo = if (metaFile.exists()) {
            runCatching {
                JsonX.fromJson<LlamaRuntimeInfo>(metaFile.readText())
            }
                .onFailure {
                    Logger.w(tag, "parse runtime metadata failed: ${metaFile.absolutePath}", it)
                }
                .getOrNull()
        } else {
            null
        }

        val expectedLibFiles = runtimeInfo
            ?.requiredLibFiles
            ?.takeIf { it.isNotEmpty() }
            ?: requiredLibFiles

        val missingLibFiles = expectedLibFiles.filterNot { fileName ->
            directory.resolve(fileName).exists()
        }

        val isValid = directory.exists() &&
            directory.isDirectory &&
            missingLibFiles.isEmpty()

        if (!isValid) {
            // Logs the expected, missing and present files to explain why a folder was rejected.
            Logger.w(
                tag,
                "isRuntimeDirectoryValid=false: dir=${directory.absolutePath}, metaExists=${metaFile.exists()}, " +
                    "expectedLibs=${expectedLibFiles.joinToString(prefix = "[", postfix = "]")}, " +
                    "missingLibs=${missingLibFiles.joinToString(prefix = "[", postfix = "]")}, " +
                    "files=${
                        directory.listFiles().orEmpty().joinToString(prefix = "[", postfix = "]") { it.name }
                    }"
            )
        }

        return isValid
    }

    /**
     * Every character outside letters, digits, dot, underscore and hyphen becomes an underscore,
     * e.g. "v1.2 beta" becomes "v1.2_beta".
     */
    private fun sanitizeForFileName(value: String): String {
        return value.replace(Regex("[^a-zA-Z0-9._-]"), "_")
    }

    /**
     * Resolves relative parts and "..", so "a/../b" and "b" compare equal.
     */
    private fun normalizePath(path: String): String {
        return File(path).absoluteFile.normalize().path
    }

    /**
     * A null minimum means 0; a null or 0 maximum means no upper bound. Example: min 10 with app
     * 12 passes, and adding max 11 fails.
     */
    private fun isRemoteRuntimeCompatible(runtimeInfo: LlamaRuntimeInfo): Boolean {
        val minAppVersionCode = runtimeInfo.minAppVersionCode ?: 0
        val maxAppVersionCode = runtimeInfo.maxAppVersionCode ?: 0

        if (AppConfig.versionCode < minAppVersionCode) {
            return false
        }
        if (
            maxAppVersionCode > 0 &&
            AppConfig.versionCode > maxAppVersionCode
        ) {
            return false
        }
        return true
    }

    /**
     * One format serves both the server response and the on-disk metadata; the defaults let JSON
     * with missing fields still parse.
     */
    @Serializable
    internal data class LlamaRuntimeInfo(
        @SerialName("should_update")
        val shouldUpdate: Boolean = false,
        val available: Boolean = false,
        @SerialName("runtime_version_code")
        val runtimeVersionCode: Int? = null,
        @SerialName("runtime_version_name")
        val runtimeVersionName: String = "",
        val channel: String = "",
        val abi: String = "",
        @SerialName("min_app_version_code")
        val minAppVersionCode: Int? = null,
        @SerialName("max_app_version_code")
        val maxAppVersionCode: Int? = null,
        @SerialName("update_log")
        val updateLog: String = "",
        @SerialName("upstream_commit")
        val upstreamCommit: String = "",
        @SerialName("jni_version")
        val jniVersion: String = "",
        @SerialName("file_name")
        val fileName: String = "",
        @SerialName("archive_md5")
        val archiveMd5: String = "",
        @SerialName("archive_size")
        val archiveSize: Long? = null,
        @SerialName("archive_url")
        val archiveUrl: String = "",
        @SerialName("required_lib_files")
        val requiredLibFiles: List<String> = emptyList(),
    )

    /**
     * Holds the version code separately as non-null, after the metadata's nullable value was
     * checked.
     */
    internal data class InstalledRuntime(
        val runtimeVersionCode: Int,
        val directory: File,
        val runtimeInfo: LlamaRuntimeInfo
    ) {
        /**
         * Applies the same range rule as isRemoteRuntimeCompatible to the stored metadata.
         */
        fun isCompatibleWithCurrentApp(): Boolean {
            val minAppVersionCode = runtimeInfo.minAppVersionCode ?: 0
            val maxAppVersionCode = runtimeInfo.maxAppVersionCode ?: 0

            if (AppConfig.versionCode < minAppVersionCode) {
                return false
            }
            if (
                maxAppVersionCode > 0 &&
                AppConfig.versionCode > maxAppVersionCode
            ) {
                return false
            }
            return true
        }
    }

    private companion object {
        /**
         * A folder counts as installed only if this file exists, parses and has a version code.
         */
        const val META_FILE_NAME = "runtime_info.json"
    }
}
