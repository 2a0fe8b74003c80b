/*
 * Serializable request body for a comic translation call: it carries the page image and an
 * optional reference image as base64 strings, plus the target language, device ID and processing
 * options, each written under its snake_case key.
 */
package com.melvalia.compose.ai.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Coloring and translate default to null, so "not given" stays distinct from false; skipTrans and
 * saveAsExample instead default to false.
 */
@Serializable
data class ComicTranslateRequest(
    /** 漫画图片的 base64 数据 */
    @SerialName("image_base64")
    val imageBase64: String,
    /** 参考图 base64（可选） */
    @SerialName("ref_image_base64")
    val refImageBase64: String? = null,
    /** 目标语言 */
    @SerialName("target_lang")
    val targetLang: String,
    /** 设备 ID */
    @SerialName("did")
    val did: String,
    /** 自定义 prompt（可选） */
    @SerialName("custom_prompt")
    val customPrompt: String? = null,
    /** 是否上色 */
    @SerialName("coloring")
    val coloring: Boolean? = null,
    /** 是否翻译 */
    @SerialName("translate")
    val translate: Boolean? = null,
    /** 是否保存为示例 */
    @SerialName("save_as_example")
    val saveAsExample: Boolean = false,
    /** 项目 ID */
    @SerialName("project_id")
    val projectId: String = "",
    /** 图片在项目中的索引 */
    @SerialName("image_index")
    val imageIndex: Int = 0,
    /** 是否跳过翻译 */
    @SerialName("skip_trans")
    val skipTrans: Boolean = false,
) {
    // 重写 toString，不打印图片 base64 数据，只显示是否有参考图
    override fun toString(): String {
        // Both base64 fields are left out; refImage is true only when the reference string has
        // non-whitespace content, so null or "  " prints false.
        return "ComicTranslateRequest(targetLang='$targetLang', did='$did', customPrompt=$customPrompt, coloring=$coloring, translate=$translate, saveAsExample=$saveAsExample, projectId='$projectId', imageIndex=$imageIndex, skipTrans=$skipTrans, refImage=${refImageBase64.isNullOrBlank().not() })"
    }
}
