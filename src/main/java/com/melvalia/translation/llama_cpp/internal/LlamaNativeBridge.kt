/*
 * Declares a bridge with calls for backend setup from a runtime directory, model loading with
 * context and batch sizes, a system prompt, token counting and truncation, and streamed
 * completion. Generation is split into two calls: startCompletion takes the whole message array
 * and the sampling and thinking settings, and generateNextChunk then returns nullable chunks one
 * at a time.
 */
package com.melvalia.translation.llama_cpp.internal

internal interface LlamaNativeBridge {
    fun initBackend(runtimeDirectory: String)
    fun systemInfo(): String
    fun loadModel(
        modelPath: String,
        mmprojPath: String,
        contextSize: Int,
        batchSize: Int,
        useMmap: Boolean,
        useMlock: Boolean,
    ): Int
    fun setSystemPrompt(prompt: String): Int
    fun countTextTokens(text: String): Int
    fun countMessageTokens(messages: Array<LlamaNativeMessage>): Int
    fun truncateTextTokens(text: String, maxTokenLength: Int): String
    fun startCompletion(
        messages: Array<LlamaNativeMessage>,
        predictLength: Int,
        temperature: Float,
        topK: Int,
        topP: Float,
        repeatPenalty: Float,
        seed: Int,
        enableThinking: Boolean,
        thinkingForcedOpen: Boolean,
        thinkingStartTag: String,
        thinkingEndTag: String,
        reasoningBudgetTokens: Int,
        reasoningBudgetMessage: String,
    ): Int
    fun generateNextChunk(): LlamaNativeChunk?
    fun abortGeneration()
    fun unloadModel()
    fun shutdown()
}
