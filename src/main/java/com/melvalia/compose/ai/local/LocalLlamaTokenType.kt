/*
 * Enum with two cases, CONTENT and THINKING, for classifying local llama tokens.
 */
package com.melvalia.compose.ai.local

enum class LocalLlamaTokenType {
    CONTENT,
    THINKING,
}
