/*
 * Describes one download request; only url and outputDirectory are required, the nullable fields
 * default to null, and resuming is off by default.
 */
package com.melvalia.translation.llama_cpp

data class LlamaRuntimeDownloadRequest(
    val url: String,
    val outputDirectory: String,
    val archivePath: String? = null,
    val expectedBytes: Long? = null,
    val md5: String? = null,
    val headers: Map<String, String> = emptyMap(),
    val cleanBeforeExtract: Boolean = true,
    val allowResume: Boolean = false
)
