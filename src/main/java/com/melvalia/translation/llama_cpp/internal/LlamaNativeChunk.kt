/*
 * Holds a generated text piece and an integer type that NativeChunkType.from can map.
 */
package com.melvalia.translation.llama_cpp.internal

internal data class LlamaNativeChunk(
    val text: String,
    val type: Int,
)
