/*
 * Sealed set of events a local llama generation reports: stage changes with a message, text
 * tokens, and markers for the bounds of thinking.
 */
package com.melvalia.compose.ai.local

sealed interface LocalLlamaGenerationEvent {
    data class Stage(
        val stage: LocalLlamaGenerationStage,
        val message: String
    ) : LocalLlamaGenerationEvent

    data class Token(
        val text: String,
        val type: LocalLlamaTokenType = LocalLlamaTokenType.CONTENT
    ) : LocalLlamaGenerationEvent
    /**
     * These carry no fields, so each is a single shared instance.
     */
    data object ThinkingStart : LocalLlamaGenerationEvent
    data object ThinkingEnd : LocalLlamaGenerationEvent
}
