/*
 * Names the chunk type integers 0, 1 and 2.
 */
package com.melvalia.translation.llama_cpp.internal

internal enum class NativeChunkType(val value: Int) {
    CONTENT(0),
    THINKING(1),
    ERROR(2);

    companion object {
        /**
         * Unknown values, such as 7, fall back to CONTENT.
         */
        fun from(value: Int): NativeChunkType = entries.firstOrNull { it.value == value } ?: CONTENT
    }
}
