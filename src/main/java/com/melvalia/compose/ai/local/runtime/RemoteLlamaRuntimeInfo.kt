/*
 * Immutable record of values describing a runtime package; as a data class it gets value-based
 * equality and copy.
 */
package com.melvalia.compose.ai.local.runtime

/**
 * Every property has a default, so an instance can be built with any subset of arguments,
 * including none.
 */
data class RemoteLlamaRuntimeInfo(
    val abi: String = "",
    val versionCode: Int = 0,
    val versionName: String = "",
    val upstreamCommit: String = "",
    val minAppVersionCode: Int? = null,
    val maxAppVersionCode: Int? = null,
    val updateLog: String = "",
    val archiveSize: Long? = null,
    val shouldUpdate: Boolean = false,
    val available: Boolean = false,
    val requiredLibFiles: List<String> = emptyList(),
)
