/*
 * Picks out the archive entries that are DLLs for this Windows x86_64 runtime and reduces them to
 * bare file names. It also makes extracted files readable by their owner.
 */
package com.melvalia.translation.llama_cpp.internal

import java.io.File

internal object LlamaDownloaderPlatform {
    private const val CURRENT_PLATFORM = "windows"
    private const val CURRENT_ABI = "x86_64"

    // Returns the library file name if the archive entry belongs to this platform and ABI, otherwise null
    fun resolveRuntimeEntryName(entryName: String): String? {
        val normalized = entryName.replace('\\', '/')
        if (!normalized.endsWith(".dll", ignoreCase = true)) return null
        val segments = normalized.split('/').filter { it.isNotBlank() }
        val platform = segments.firstOrNull { it in setOf("android", "windows", "macos", "linux") }
        // Entries without a known platform segment still pass, so windows/x86_64/a.dll passes but
        // linux/x86_64/a.dll returns null.
        if (platform != null && platform != CURRENT_PLATFORM) return null
        val abi = segments.firstOrNull { it in setOf("arm64-v8a", "x86_64", "aarch64") }
        if (abi != null && abi != CURRENT_ABI) return null
        // Only the final segment is kept, so windows/x86_64/ggml.dll yields ggml.dll.
        return segments.last()
    }

    fun hardenExtractedRuntimeFile(file: File) {
        // A false result from setReadable raises IllegalStateException.
        if (!file.setReadable(true, true)) {
            error("运行库不可读: ${file.absolutePath}")
        }
    }

    fun noRuntimeEntryMessage(): String = "压缩包中没有找到 Windows x64 运行库"
}
