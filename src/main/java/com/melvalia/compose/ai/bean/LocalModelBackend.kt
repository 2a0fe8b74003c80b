/*
 * A serializable choice of local inference backend; llama.cpp is its only value.
 */
package com.melvalia.compose.ai.bean

import kotlinx.serialization.Serializable

@Serializable
enum class LocalModelBackend {
    LLAMA_CPP,
}
