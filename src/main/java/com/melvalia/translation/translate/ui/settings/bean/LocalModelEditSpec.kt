/*
 * Holds the key strings and the declarative specs that an edit screen uses to render a local
 * model's text fields, switches and capability toggles, and to fill each one with its current
 * value. Text specs read through a lambda that gets both the model and its local options, while
 * switch specs read only from the local options. Capability specs go further: they read an enabled
 * flag, return updated copies of the capabilities and prompt templates, and give the prompt text
 * in effect, which falls back to a built-in default when the stored template is blank. Each spec's
 * key is one of the constants declared here, and every key used by the specs is distinct. The
 * file-name helper at the end supplies the default shown for the suggested download file name.
 */
package com.melvalia.translation.translate.ui.settings.bean

// 这里的 spec 只描述编辑界面如何展示各字段以及从模型中读取当前值。

object LocalModelEditSpec {

    //region 基本配置
    const val FIELD_NAME = "name"
    /**
     * Read straight from model.description, shown as a three-to-five line multi-line field.
     */
    const val FIELD_DESCRIPTION = "description"
    const val FIELD_MODEL_PATH = "model_path"
    /**
     * Like the other keys, this is a plain string; any code looking up a field by key must use
     * exactly these values.
     */
    const val FIELD_MMPROJ_PATH = "mmproj_path"
    const val FIELD_MMPROJ_DOWNLOAD_URL = "mmproj_download_url"
    /**
     * The system prompt spec lives in the runtime list and reads localOptions.systemPrompt, not a
     * field on the model itself.
     */
    const val FIELD_SYSTEM_PROMPT = "system_prompt"
    /**
     * Read from the model, unlike context_size, which reads localOptions; the two values are
     * edited as separate fields.
     */
    const val FIELD_MAX_CONTEXT_TOKENS = "max_context_tokens"
    const val FIELD_MAX_OUTPUT_TOKENS = "max_output_tokens"
    /**
     * Reads localOptions.contextSize, the load-time window, which can differ from
     * max_context_tokens stored on the model.
     */
    const val FIELD_CONTEXT_SIZE = "context_size"
    const val FIELD_BATCH_SIZE = "batch_size"
    const val FIELD_TEMPERATURE = "temperature"
    const val FIELD_TOP_K = "top_k"
    const val FIELD_TOP_P = "top_p"
    const val FIELD_REPEAT_PENALTY = "repeat_penalty"
    /**
     * The spec's description treats -1 as random, so a negative value here is meaningful rather
     * than invalid.
     */
    const val FIELD_SEED = "seed"
    const val FIELD_IMAGE_MAX_WIDTH = "image_max_width"
    const val FIELD_IMAGE_MAX_HEIGHT = "image_max_height"
    /**
     * Read from model.downloadUrl with no fallback, so a blank URL shows as an empty field.
     */
    const val FIELD_DOWNLOAD_URL = "download_url"
    /**
     * Its spec shows model.downloadFileName, or the last segment of localOptions.modelPath when
     * that is blank; for example a blank name with path "/models/a.gguf" shows "a.gguf".
     */
    const val FIELD_DOWNLOAD_FILE_NAME = "download_file_name"
    //endregion

    // - 思考模型（深度思考）相关的配置参数
    //region 思考模型配置
    const val FIELD_THINKING_START_TAG = "thinking_start_tag"
    /**
     * The thinking text specs all read from localOptions.thinking; the start tag may be left blank
     * per its description.
     */
    const val FIELD_THINKING_END_TAG = "thinking_end_tag"
    /**
     * Displayed via toString of an integer budget; per the spec description, -1 means no limit.
     */
    const val FIELD_THINKING_BUDGET_TOKENS = "thinking_budget_tokens"
    const val FIELD_THINKING_BUDGET_MESSAGE = "thinking_budget_message"
    //endregion

    //region 布尔值配置
    const val SWITCH_USE_MMAP = "use_mmap"
    /**
     * Both mmap and mlock switch specs read their state from the local options passed to
     * readValue.
     */
    const val SWITCH_USE_MLOCK = "use_mlock"
    const val SWITCH_SUPPORT_IMAGE = "support_image"
    /**
     * The thinking switch spec reads thinking.isActive() rather than a stored boolean, so its
     * shown state is whatever that method derives.
     */
    const val SWITCH_THINKING_ENABLED = "thinking_enabled"
    //endregion

    //region 模型能力配置
    const val CAPABILITY_TEXT_TRANSLATION = "text_translation"
    /**
     * The key value is "chat", not "text_processing"; its capability spec maps to
     * capabilities.chat and templates.chatSystemPrompt, and its effective prompt has no default,
     * so a blank template stays blank.
     */
    const val CAPABILITY_TEXT_PROCESSING = "chat"
    /**
     * Its capability spec toggles capabilities.imageTranslation and falls back to a built-in
     * Markdown-output prompt when templates.imageTranslation is blank.
     */
    const val CAPABILITY_IMAGE_TRANSLATION = "image_translation"
    //endregion

    internal val basicTextFieldSpecs: List<ModelEditorTextFieldSpec> = listOf(
        ModelEditorTextFieldSpec(
            key = FIELD_NAME,
            label = "模型名称",
            description = "",
            readValue = { model, _ -> model.name }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_DESCRIPTION,
            label = "模型介绍",
            description = "用于说明模型特性、推荐场景或注意事项。",
            minLines = 3,
            maxLines = 5,
            singleLine = false,
            readValue = { model, _ -> model.description }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_DOWNLOAD_URL,
            label = "模型下载链接",
            description = "导出分享 JSON 时会带上这个链接，方便别人下载同款模型文件。",
            minLines = 2,
            maxLines = 4,
            singleLine = false,
            readValue = { model, _ -> model.downloadUrl }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_DOWNLOAD_FILE_NAME,
            label = "建议下载文件名",
            description = "留空时会默认使用当前模型文件名。",
            readValue = { model, localOptions ->
                // 未填写时回退为模型路径中的文件名
                model.downloadFileName.ifBlank { localOptions.modelPath.toFileName() }
            }
        )
    )

    /**
     * The first two specs read from the model and the rest from localOptions; numeric values are
     * turned into strings with toString so every entry can be shown in a text field.
     */
    internal val runtimeTextFieldSpecs: List<ModelEditorTextFieldSpec> = listOf(
        ModelEditorTextFieldSpec(
            key = FIELD_MAX_CONTEXT_TOKENS,
            label = "最大上下文 Token",
            description = "业务侧用于长文本切段和聊天内存裁剪的上限。",
            readValue = { model, _ -> model.maxContextTokens.toString() }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_MAX_OUTPUT_TOKENS,
            label = "最大输出 Token",
            description = "控制本地生成时默认输出长度。",
            readValue = { model, _ -> model.maxOutputTokens.toString() }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_CONTEXT_SIZE,
            label = "运行上下文长度",
            description = "llama.cpp 实际加载模型时使用的上下文窗口大小。",
            readValue = { _, localOptions -> localOptions.contextSize.toString() }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_BATCH_SIZE,
            label = "Batch Size",
            description = "提示词批处理大小，过大可能增加显存或内存压力。",
            readValue = { _, localOptions -> localOptions.batchSize.toString() }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_TEMPERATURE,
            label = "Temperature",
            description = "越低越稳定，越高越发散。",
            readValue = { _, localOptions -> localOptions.temperature.toString() }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_TOP_K,
            label = "Top K",
            description = "限制每一步只在概率最高的前 K 个 token 中采样。",
            readValue = { _, localOptions -> localOptions.topK.toString() }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_TOP_P,
            label = "Top P",
            description = "按累计概率截断候选集合，和 Top K 一起决定采样范围。",
            readValue = { _, localOptions -> localOptions.topP.toString() }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_REPEAT_PENALTY,
            label = "Repeat Penalty",
            description = "用于抑制模型重复输出，通常略大于 1。",
            readValue = { _, localOptions -> localOptions.repeatPenalty.toString() }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_SEED,
            label = "随机种子",
            description = "-1 表示随机，固定值更便于复现。",
            readValue = { _, localOptions -> localOptions.seed.toString() }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_SYSTEM_PROMPT,
            label = "运行时系统提示词",
            description = "加载模型后预先设置给 llama.cpp 的系统提示词，通常保持简短。",
            minLines = 3,
            singleLine = false,
            readValue = { _, localOptions -> localOptions.systemPrompt }
        )
    )

    /**
     * Switch specs take only the local options, so these two values come from the model's runtime
     * settings, not from the model object.
     */
    internal val runtimeSwitchFieldSpecs: List<ModelEditorSwitchFieldSpec> = listOf(
        ModelEditorSwitchFieldSpec(
            key = SWITCH_USE_MMAP,
            title = "启用 mmap",
            description = "通常建议开启，可减少模型加载时的内存拷贝。",
            readValue = { it.useMmap }
        ),
        ModelEditorSwitchFieldSpec(
            key = SWITCH_USE_MLOCK,
            title = "启用 mlock",
            description = "尝试将模型锁定在内存中，稳定但更吃系统资源。",
            readValue = { it.useMlock }
        )
    )

    /**
     * All three fields read from localOptions.image; the width and height are integers shown as
     * text, and the mmproj URL is a multi-line field.
     */
    internal val imageTextFieldSpecs: List<ModelEditorTextFieldSpec> = listOf(
        ModelEditorTextFieldSpec(
            key = FIELD_MMPROJ_DOWNLOAD_URL,
            label = "mmproj 下载链接",
            description = "用于分享视觉模型配置，方便补齐多模态投影文件。",
            minLines = 2,
            maxLines = 4,
            singleLine = false,
            readValue = { _, localOptions -> localOptions.image.mmprojDownloadUrl }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_IMAGE_MAX_WIDTH,
            label = "图片最大宽度",
            description = "本地离线压缩时使用，超过后会按比例缩放。",
            readValue = { _, localOptions -> localOptions.image.maxWidth.toString() }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_IMAGE_MAX_HEIGHT,
            label = "图片最大高度",
            description = "本地离线压缩时使用，超过后会按比例缩放。",
            readValue = { _, localOptions -> localOptions.image.maxHeight.toString() }
        )
    )

    /**
     * Reads image.supportImage as stored; per its description, enabling it without an mmproj file
     * still leaves image input off at runtime.
     */
    internal val imageSwitchFieldSpecs: List<ModelEditorSwitchFieldSpec> = listOf(
        ModelEditorSwitchFieldSpec(
            key = SWITCH_SUPPORT_IMAGE,
            title = "启用图片输入",
            description = "开启后本地模型可以接收图片；若未配置 mmproj，则运行时仍不会真正启用。",
            readValue = { it.image.supportImage }
        )
    )

    /**
     * Every field reads from localOptions.thinking; the budget tokens go through toString, while
     * the tags and budget message are shown as stored.
     */
    internal val thinkingTextFieldSpecs: List<ModelEditorTextFieldSpec> = listOf(
        ModelEditorTextFieldSpec(
            key = FIELD_THINKING_START_TAG,
            label = "思考开始标签",
            description = "通常填写 <think>；如果模型一开始就直接输出思考内容，只在结尾补 </think>，这里留空即可。",
            readValue = { _, localOptions -> localOptions.thinking.startTag }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_THINKING_END_TAG,
            label = "思考结束标签",
            description = "用于从输出里分离最终答案，通常是 </think>。",
            readValue = { _, localOptions -> localOptions.thinking.endTag }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_THINKING_BUDGET_TOKENS,
            label = "最大思考 Token",
            description = "-1 表示不限制；开启后会通过 llama.cpp 的 reasoning budget 限制思考长度。",
            readValue = { _, localOptions -> localOptions.thinking.budgetTokens.toString() }
        ),
        ModelEditorTextFieldSpec(
            key = FIELD_THINKING_BUDGET_MESSAGE,
            label = "预算耗尽提示",
            description = "思考达到预算上限时，llama.cpp 会在结束标签前注入这段文本；可留空。",
            minLines = 2,
            maxLines = 4,
            singleLine = false,
            readValue = { _, localOptions -> localOptions.thinking.budgetMessage }
        )
    )

    /**
     * Holds one switch whose state comes from thinking.isActive(), so it is derived rather than
     * read from a stored field.
     */
    internal val thinkingSwitchFieldSpecs: List<ModelEditorSwitchFieldSpec> = listOf(
        ModelEditorSwitchFieldSpec(
            key = SWITCH_THINKING_ENABLED,
            title = "开启深度思考",
            description = "开启后会请求 llama.cpp 启用 reasoning，并按思考标签解析输出。",
            readValue = { it.thinking.isActive() }
        )
    )

    /**
     * 各项模型能力的开关与提示词配置。
     */
    internal val capabilitySpecs: List<ModelCapabilityEditorSpec> = listOf(
        ModelCapabilityEditorSpec(
            key = CAPABILITY_TEXT_TRANSLATION,
            title = "文本仅翻译",
            description = "用于主页面和基础文本翻译入口，模型只需要按提示稳定输出译文。",
            placeholder = "请将以下文本翻译为{target_language}，只输出译文：\n\n{source_text}",
            variables = listOf(
                "{source_language}",
                "{target_language}",
                "{source_text}",
                "{src_text_with_format}",
                "{context}"
            ),
            isEnabled = { it.textTranslation },
            updateEnabled = { capabilities, enabled ->
                capabilities.copy(
                    textTranslation = enabled
                )
            },
            updatePromptValue = { templates, value ->
                templates.copy(textTranslation = value)
            },
            effectivePromptValue = { templates ->
                templates.textTranslation.ifBlank {
                    "将以下文本翻译为{target_language}，注意只需要输出翻译后的结果，不要额外解释：\n\n{source_text}"
                }
            }
        ),
        ModelCapabilityEditorSpec(
            key = CAPABILITY_TEXT_PROCESSING,
            title = "文本任意内容处理",
            description = "用于对话、总结、改写、问答，以及需要模型理解通用文本指令的长文本翻译。留空时直接使用各场景自身提示词，非空时追加至前面。",
            placeholder = "",
            variables = emptyList(),
            isEnabled = { it.chat },
            updateEnabled = { capabilities, enabled ->
                capabilities.copy(
                    chat = enabled
                )
            },
            updatePromptValue = { templates, value ->
                templates.copy(chatSystemPrompt = value)
            },
            effectivePromptValue = { templates ->
                templates.chatSystemPrompt
            }
        ),
        ModelCapabilityEditorSpec(
            key = CAPABILITY_IMAGE_TRANSLATION,
            title = "图片处理",
            description = "用于图片翻译和其它多模态图片任务，模型会同时收到图片和这段提示词。",
            placeholder = "请处理图片内容，并将结果输出为{target_language}。",
            variables = listOf(
                "{source_language}",
                "{target_language}"
            ),
            isEnabled = { it.imageTranslation },
            updateEnabled = { capabilities, enabled ->
                capabilities.copy(
                    imageTranslation = enabled
                )
            },
            updatePromptValue = { templates, value ->
                templates.copy(imageTranslation = value)
            },
            effectivePromptValue = { templates ->
                templates.imageTranslation.ifBlank {
                    "你是一名图片翻译助手。请阅读图片内容，并将其翻译为{target_language}。只输出最终结果，使用清晰的 Markdown 排版。"
                }
            }
        )
    )
}

/**
 * Turns a path into its last segment for display as a default file name, and accepts both '/' and
 * '\\' as separators.
 */
internal fun String.toFileName(): String {
    // A blank or whitespace-only path returns an empty string rather than the whitespace itself.
    if (isBlank()) return ""
    // Cuts after the last '/' and then after the last '\\': "/sdcard/m/a.gguf" gives "a.gguf",
    // "C:\\m\\b.gguf" gives "b.gguf", a string with no separator is returned whole, and a trailing
    // separator such as "dir/" gives "".
    return substringAfterLast('/').substringAfterLast('\\')
}
