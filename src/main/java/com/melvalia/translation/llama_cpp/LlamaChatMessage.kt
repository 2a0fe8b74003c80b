/*
 * Holds one chat turn as a role plus its ordered content parts.
 */
package com.melvalia.translation.llama_cpp

public data class LlamaChatMessage(
  val role: String,
  val contentParts: List<LlamaContentPart>,
)
