package com.melvalia.compose.ai.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 模型：云端目录里的模型，或导入的本地模型（type 为 LOCAL，带 localOptions）。
 */
@Serializable
data class Model(
    @SerialName("chat_bot_id")
    val chatBotId: Int = 0,
    val name: String = "",
    val description: String = "",
    /** 模型主页 */
    val url: String? = null,
    @SerialName("catalog_id")
    val catalogId: String = "",
    val type: ModelDeployType = ModelDeployType.CLOUD,
    @SerialName("max_context_tokens")
    val maxContextTokens: Int = 0,
    @SerialName("max_output_tokens")
    val maxOutputTokens: Int = 0,
    @SerialName("download_url")
    val downloadUrl: String = "",
    @SerialName("download_file_name")
    val downloadFileName: String = "",
    val capabilities: ModelCapabilities = ModelCapabilities(),
    @SerialName("input_file_types")
    val inputFileTypes: ModelFileTypes = ModelFileTypes(),
    @SerialName("local_options")
    val localOptions: LocalModelOptions? = null,
) {
    /** 本地模型按 localId、云端模型按 chatBotId 区分 */
    val persistKeyId: String
        get() = if (type == ModelDeployType.LOCAL) "local_${localOptions?.localId.orEmpty()}" else "cloud_$chatBotId"
}
