/*
 * Data class holding an installed runtime's ABI, version, commit, directory and optional
 * app-version bounds; every field has a default, so it can be built with no arguments.
 */
package com.melvalia.compose.ai.local.runtime

data class InstalledLlamaRuntimeInfo(
    val abi: String = "",
    val versionCode: Int = 0,
    val versionName: String = "",
    val upstreamCommit: String = "",
    val directory: String = "",
    val minAppVersionCode: Int? = null,
    val maxAppVersionCode: Int? = null,
)
