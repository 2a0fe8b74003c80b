/*
 * A closed set of message content kinds, text or raw media bytes, so a when over it can be
 * exhaustive.
 */
package com.melvalia.translation.llama_cpp

public sealed interface LlamaContentPart {
  public data class Text(
    val text: String,
  ) : LlamaContentPart {
    override fun toString(): String = "Text($text)"
  }

  public data class Media(
    val bytes: ByteArray,
  ) : LlamaContentPart {
    /**
     * Prints only the byte count, not the array contents; equality on this data class compares the
     * array by reference.
     */
    override fun toString(): String = "Media(${bytes.size} bytes)"
  }
}
