/*
 * Bundles the messages and sampling settings passed to LlamaCppEngine.generate; every field except
 * messages has a default, so callers set only what they change.
 */
package com.melvalia.translation.llama_cpp

public data class LlamaCompletionParams(
  val messages: List<LlamaChatMessage>,
  val predictLength: Int = 512,
  val temperature: Float = 0.7f,
  val topK: Int = 40,
  val topP: Float = 0.95f,
  val repeatPenalty: Float = 1.1f,
  val seed: Int = -1,
  val enableThinking: Boolean = false,
  val thinkingForcedOpen: Boolean = false,
  val thinkingStartTag: String = "<think>",
  val thinkingEndTag: String = "</think>",
  val reasoningBudgetTokens: Int = -1,
  val reasoningBudgetMessage: String = "",
)
