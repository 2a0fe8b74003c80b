package com.melvalia.translation.llama_cpp.internal

import java.io.File

/**
 * Loads the Windows x64 runtime from an installed runtime directory, dependencies first.
 */
internal object DesktopLlamaNativeLibraryLoader : LlamaNativeLibraryLoader {
    override val defaultRuntimeLibFiles: List<String> = listOf(
        "ggml-base.dll",
        "ggml-cpu.dll",
        "ggml.dll",
        "llama.dll",
        "mtmd.dll",
        "llama_jni.dll",
    )

    override fun load(runtimeDirectory: String?): String {
        // The desktop has no bundled runtime, so a directory is required.
        val directory = File(requireNotNull(runtimeDirectory?.takeIf { it.isNotBlank() }) {
            "未指定 llama 运行时目录"
        }).absoluteFile
        defaultRuntimeLibFiles.forEach { fileName ->
            System.load(directory.resolve(fileName).absolutePath)
        }
        return directory.absolutePath
    }
}
