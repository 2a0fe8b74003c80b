/*
 * Declares a loader that takes a nullable runtime directory and returns a string, plus default
 * runtime library file names.
 */
package com.melvalia.translation.llama_cpp.internal

internal interface LlamaNativeLibraryLoader {
    fun load(runtimeDirectory: String?): String
    val defaultRuntimeLibFiles: List<String>
}
