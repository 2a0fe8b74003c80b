/*
 * Declares the engine contract: initialize a runtime, optionally download runtime or model with
 * progress flows, load a model, then count tokens, truncate text or stream generated text, and
 * finally stop, unload or release.
 */
package com.melvalia.translation.llama_cpp

import kotlinx.coroutines.flow.Flow

public interface LlamaCppEngine {
  /**
   * Current lifecycle state; the isReady and isModelReady extensions classify it.
   */
  public val state: LlamaEngineState
  public val platform: LlamaPlatform
  public val runtimeDirectory: String?
  public val modelPath: String?

  public suspend fun initialize(
    runtimeDirectory: String? = null,
  )

  public fun downloadRuntime(
    request: LlamaRuntimeDownloadRequest,
  ): Flow<LlamaDownloadProgress>

  public fun downloadModel(
    request: LlamaDownloadRequest,
  ): Flow<LlamaDownloadProgress>

  public suspend fun loadModel(
    params: LlamaModelLoadParams,
  )

  public suspend fun setSystemPrompt(
    prompt: String,
  )

  /**
   * Both overloads return Int?, so callers must handle a null count.
   */
  public suspend fun countTokens(
    text: String,
  ): Int?

  public suspend fun countTokens(
    messages: List<LlamaChatMessage>,
  ): Int?

  public suspend fun truncateText(
    text: String,
    maxTokenLength: Int,
  ): String?

  public fun generate(
    params: LlamaCompletionParams,
  ): Flow<String>

  public suspend fun stopGeneration()

  public suspend fun unloadModel()

  public suspend fun release()
}
