/*
 * Converts chat messages into the native message shape. Text parts become type "text" with null
 * bytes, and media parts become type "media" with empty text and their bytes. JvmName fixes the
 * class name the JVM sees for these top-level functions.
 */
@file:JvmName("LlamaNativeBridgeKt")

package com.melvalia.translation.llama_cpp.internal

import com.melvalia.translation.llama_cpp.LlamaChatMessage
import com.melvalia.translation.llama_cpp.LlamaContentPart

internal fun LlamaChatMessage.toNativeMessage(): LlamaNativeMessage {
    return LlamaNativeMessage(
        role = role,
        parts = contentParts.map { it.toNativePart() }.toTypedArray(),
    )
}

private fun LlamaContentPart.toNativePart(): LlamaNativeContentPart {
    return when (this) {
        is LlamaContentPart.Text -> LlamaNativeContentPart(
            type = "text",
            text = text,
            bytes = null,
        )

        is LlamaContentPart.Media -> LlamaNativeContentPart(
            type = "media",
            text = "",
            bytes = bytes,
        )
    }
}
