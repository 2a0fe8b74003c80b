/*
 * Data class naming a runtime target; displayName defaults to platform and abi joined by a slash,
 * so "linux" and "x64" give "linux/x64".
 */
package com.melvalia.compose.ai.local.runtime

data class JvmLlamaRuntimeTarget(
    val platform: String,
    val abi: String,
    val displayName: String = "$platform/$abi",
)
