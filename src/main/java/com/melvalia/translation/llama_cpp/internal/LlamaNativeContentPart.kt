/*
 * Holds one native message part: a type label, text and nullable raw bytes.
 */
package com.melvalia.translation.llama_cpp.internal

internal data class LlamaNativeContentPart(
    val type: String,
    val text: String,
    val bytes: ByteArray?,
)
