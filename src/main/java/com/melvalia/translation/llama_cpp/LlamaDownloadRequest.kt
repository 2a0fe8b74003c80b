/*
 * Describes one download: its source, destination, optional size and MD5 checks, extra headers and
 * whether resuming is allowed.
 */
package com.melvalia.translation.llama_cpp

data class LlamaDownloadRequest(
    val url: String,
    val outputPath: String,
    val expectedBytes: Long? = null,
    val md5: String? = null,
    val headers: Map<String, String> = emptyMap(),
    val allowResume: Boolean = true
)
