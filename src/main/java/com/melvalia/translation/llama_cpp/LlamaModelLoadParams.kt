/*
 * Holds model-loading settings; only modelPath lacks a default, so every caller must supply it.
 */
package com.melvalia.translation.llama_cpp

data class LlamaModelLoadParams(
    val modelPath: String,
    val mmprojPath: String = "",
    val contextSize: Int = 4096,
    val batchSize: Int = 512,
    val useMmap: Boolean = true,
    val useMlock: Boolean = false,
    val systemPrompt: String = ""
)
