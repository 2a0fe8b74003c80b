/*
 * A single download progress report: its stage, source, target, byte counts and a note.
 */
package com.melvalia.translation.llama_cpp

data class LlamaDownloadProgress(
    val stage: LlamaDownloadStage,
    val url: String,
    val targetPath: String,
    val downloadedBytes: Long,
    val totalBytes: Long? = null,
    val message: String = ""
) {
    /**
     * Null when the total is unknown or not positive; for example, 50 of 200 bytes gives 0.25.
     */
    val fraction: Float?
        get() = totalBytes
            ?.takeIf { it > 0 }
            ?.let { downloadedBytes.toFloat() / it.toFloat() }
}
