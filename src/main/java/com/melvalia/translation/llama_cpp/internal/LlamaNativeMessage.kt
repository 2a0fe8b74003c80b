/*
 * Pairs a role string with its array of native content parts.
 */
package com.melvalia.translation.llama_cpp.internal

internal data class LlamaNativeMessage(
    val role: String,
    val parts: Array<LlamaNativeContentPart>,
)
