/*
 * Runs JvmLocalLlamaRuntimeManagerCore against an in-process HTTP server from stubs.server. Every
 * runtime and archive path is placed under one temporary directory, so the tests can check exactly
 * what lands on disk. The config fixes the target to windows/x86_64, reports no bundled runtime,
 * and derives folders from the target and version. The translation.server property is set in init,
 * before the core is built, to that server's port. The tests cover a full install, list and delete
 * cycle, preferring a usable version over a newer unusable one, and an archive MD5 mismatch.
 */
package com.melvalia.compose.ai.local.runtime

import com.melvalia.translation.AppConfig
import com.melvalia.translation.helper.JsonX
import com.melvalia.translation.llama_cpp.internal.DesktopLlamaNativeLibraryLoader
import com.melvalia.translation.network.OkHttpUtils
import com.melvalia.translation.network.ServiceCreator
import java.io.File
import java.io.IOException
import kotlin.io.path.createTempDirectory
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import stubs.server.startStubServer

class JvmLocalLlamaRuntimeManagerCoreTest {
    /**
     * Returned by resolveCurrentTarget; the "windows"/"x86_64" folders and query parameters used
     * in the assertions follow from it.
     */
    private val target = JvmLlamaRuntimeTarget(platform = "windows", abi = "x86_64")
    /**
     * Created once per test instance, so each test starts with empty runtime and archive folders.
     */
    private val root = createTempDirectory("llama-core").toFile()
    private val core: JvmLocalLlamaRuntimeManagerCore

    init {
        // Reading port starts the companion's lazy server on first use, so it is listening before
        // the core or any request runs.
        System.setProperty("translation.server", "http://127.0.0.1:$port")
        core = JvmLocalLlamaRuntimeManagerCore(
            JvmLocalLlamaRuntimeManagerConfig(
                requiredLibFiles = DesktopLlamaNativeLibraryLoader.defaultRuntimeLibFiles,
                resolveCurrentTarget = { target },
                detectedPlatformAbi = { "Windows 11/amd64" },
                runtimeRootDirectory = { root.resolve("runtime/${it.platform}/${it.abi}") },
                runtimeArchiveFile = { t, version -> root.resolve("archives/${t.platform}/${t.abi}/$version.zip") },
                hasBundledRuntime = { false },
                unsupportedPlatformMessage = { "unsupported" },
                unsupportedStatusMessage = "unsupported",
                firstUseRuntimeMessage = "download first",
                noRemoteRuntimeMessage = "no remote runtime",
            )
        )
    }

    @Test
    fun installsListsAndDeletesRuntimeFromServer() = runBlocking {
        // Collects each (fraction, status) pair the core reports; the fraction may be null.
        val progress = mutableListOf<Pair<Float?, String>>()
        // installOrUpdate returns the install directory path or null; the !! makes a null result
        // fail the test here.
        val directory = File(core.installOrUpdate { value, status -> progress += value to status }!!)

        assertTrue(progress.any { it.first == 1f }, "download reaches 100%: $progress")
        assertTrue(progress.any { it.second == "正在解压运行时…" })
        // The installed folder must hold runtime_info.json with version code 3, the version these
        // tests expect the server to serve as latest.
        assertTrue(directory.resolve("runtime_info.json").readText().contains("\"runtime_version_code\":3"))
        DesktopLlamaNativeLibraryLoader.defaultRuntimeLibFiles.forEach { assertTrue(directory.resolve(it).isFile, it) }
        with(core.state.value) {
            assertTrue(isInstalled && isReady)
            assertEquals(3, installedRuntime?.versionCode)
            assertEquals(directory.absolutePath, installedRuntime?.directory)
            assertFalse(hasUpdate)
            assertEquals("本地运行时已就绪", statusMessage)
        }
        // With a runtime installed and auto-download off, an empty argument must still resolve to
        // the installed directory.
        assertEquals(directory.absolutePath, core.resolveRuntimeDirectory("", allowAutoDownload = false))

        // clearAllRuntimes returns how many runtimes it removed; exactly one was installed, so 1.
        // Afterwards the state must show that an install is possible and the folder must be gone.
        assertEquals(1, core.clearAllRuntimes())
        with(core.state.value) {
            assertFalse(isInstalled)
            assertTrue(canInstallOrUpdate && hasUpdate)
        }
        assertFalse(directory.exists())
    }

    /**
     * Fetches the server's latest runtime descriptor for the fixed target, so a test can change
     * single fields with copy and pass the result to downloadRuntime.
     */
    private fun remoteInfo() = JsonX.fromJson<JvmLocalLlamaRuntimeManagerCore.LlamaRuntimeInfo>(
        OkHttpUtils.get("${ServiceCreator.BASE_URL}/api/llama/runtime/latest", mapOf("platform" to "windows", "abi" to "x86_64"))
    )

    @Test
    fun anUpdateKeepsTheRuntimeThisAppCanUseOverANewerOneItCannot() = runBlocking {
        // A newer runtime left by an older app version, whose range this version is past
        val outdated = File(core.downloadRuntime(remoteInfo().copy(runtimeVersionCode = 9, maxAppVersionCode = AppConfig.versionCode - 1), target) { _, _ -> })

        // installOrUpdate must settle on the served version 3 and delete the version-9 folder, as
        // the next three assertions check.
        val directory = File(core.installOrUpdate { _, _ -> }!!)
        assertEquals(3, core.state.value.installedRuntime?.versionCode)
        assertTrue(directory.isDirectory)
        assertFalse(outdated.exists())
    }

    @Test
    fun wrongArchiveMd5FailsWithoutInstalling() = runBlocking {
        // Only archiveMd5 is changed, so any failure that follows comes from the digest check.
        val info = remoteInfo().copy(archiveMd5 = "0".repeat(32))

        // The mismatch must surface as an IOException with the MD5 message prefix, and it must
        // leave no install folder, no resolvable runtime and no installed state.
        val error = assertFailsWith<IOException> { core.downloadRuntime(info, target) { _, _ -> } }
        assertTrue(error.message!!.startsWith("文件 MD5 校验失败"), error.message)
        assertFalse(root.resolve("runtime/windows/x86_64/3_b6500").exists())
        assertFailsWith<IllegalStateException> { core.resolveRuntimeDirectory("", allowAutoDownload = false) }
        assertFalse(core.state.value.isInstalled)
    }

    private companion object {
        /**
         * Passing 0 lets the OS choose a free port, and second is that port. The lazy delegate
         * starts the server once, and all test instances share it.
         */
        val port by lazy { startStubServer(0).second }
    }
}
