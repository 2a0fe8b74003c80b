/*
 * Holds the settings for running a model locally as one serializable value. The SerialName
 * annotations give the JSON snake_case keys, and every field has a default, so a partial or empty
 * JSON object still decodes.
 */
package com.melvalia.compose.ai.bean

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keep marks the class to be retained by code shrinking. Nested templates, image and thinking
 * settings default to their no-argument values. The backend defaults to LLAMA_CPP, and sampling
 * defaults to temperature 0.2, top-k 40, top-p 0.95 and repeat penalty 1.05.
 */
@Serializable
@Keep
data class LocalModelOptions(
    @SerialName("local_id")
    val localId: String = "",
    val backend: LocalModelBackend = LocalModelBackend.LLAMA_CPP,
    @SerialName("model_path")
    val modelPath: String = "",
    @SerialName("runtime_directory")
    val runtimeDirectory: String = "",
    @SerialName("system_prompt")
    val systemPrompt: String = "",
    @SerialName("prompt_templates")
    val promptTemplates: LocalModelPromptTemplates = LocalModelPromptTemplates(),
    @SerialName("context_size")
    val contextSize: Int = 4096,
    @SerialName("batch_size")
    val batchSize: Int = 512,
    @SerialName("use_mmap")
    val useMmap: Boolean = true,
    @SerialName("use_mlock")
    val useMlock: Boolean = false,
    val temperature: Float = 0.2f,
    @SerialName("top_k")
    val topK: Int = 40,
    @SerialName("top_p")
    val topP: Float = 0.95f,
    @SerialName("repeat_penalty")
    val repeatPenalty: Float = 1.05f,
    val seed: Int = -1,
    val image: LocalModelImageConfig = LocalModelImageConfig(),
    val thinking: LocalModelThinkingConfig = LocalModelThinkingConfig()
)
