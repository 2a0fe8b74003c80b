/*
 * Binds each LlamaNativeBridge method to a native function through Kotlin's external modifier, so
 * the class holds no Kotlin logic or state. The JVM resolves each method when it is first called.
 * If no loaded library exports the matching JNI symbol, that call throws UnsatisfiedLinkError.
 */
package com.melvalia.translation.llama_cpp.internal

/**
 * JNI contract of the llama runtime's bridge library; DesktopLlamaNativeLibraryLoader loads it
 * before any call.
 */
internal class DesktopLlamaNativeBridge : LlamaNativeBridge {
    external override fun initBackend(runtimeDirectory: String)
    external override fun systemInfo(): String
    external override fun loadModel(
        modelPath: String,
        mmprojPath: String,
        contextSize: Int,
        batchSize: Int,
        useMmap: Boolean,
        useMlock: Boolean,
    ): Int
    external override fun setSystemPrompt(prompt: String): Int
    external override fun countTextTokens(text: String): Int
    external override fun countMessageTokens(messages: Array<LlamaNativeMessage>): Int
    external override fun truncateTextTokens(text: String, maxTokenLength: Int): String
    external override fun startCompletion(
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
    /**
     * The return type is nullable, so the native side may hand back null instead of a chunk, and
     * every caller has to handle that case.
     */
    external override fun generateNextChunk(): LlamaNativeChunk?
    external override fun abortGeneration()
    external override fun unloadModel()
    external override fun shutdown()
}
