/*
 * Supplies Simplified Chinese text for the app's screens by implementing the Strings interface as
 * a singleton object, so callers read entries as properties such as StringsZh.asr_title. Most
 * entries are fixed String values. The ones typed as LibresFormat wrappers hold positional
 * placeholders (%1$s up to %4$s), which the caller must fill in that order. asr_correction_applied
 * instead uses a named {count} token. Every member is a read-only val set when the object loads,
 * so no call order is needed.
 */
package com.melvalia.translation.ai.strings

/**
 * The Kotlin object gives one shared instance, and because it overrides the interface members it
 * can be used anywhere a Strings value is expected.
 */
object StringsZh : Strings {
    override val app_name: String = "Transtation-KMP"

    // ASR Screen
    override val asr_title: String = "实时语音翻译"
    override val asr_subtitle: String = "选择模式并开始录音"

    // 模式选择
    override val asr_mode_selection: String = "模式选择"
    override val asr_mode_asr_only: String = "仅语音识别"
    override val asr_mode_with_translation: String = "语音识别 + 实时翻译"

    // 模型选择
    override val asr_model_selection: String = "模型选择"

    override val asr_context_config: String = "上下文配置"
    /**
     * The example topics use full-width Chinese quotation marks, which need no escaping inside the
     * Kotlin literal.
     */
    override val asr_context_hint: String = "简短的上下文信息，可极大提高识别准确度，如“乔布斯的演讲”、“屈原的离骚”"
    override val asr_target_language: String = "目标语言"
    override val asr_target_language_hint: String = "选择要翻译成的语言"
    override val asr_allow_reverse_translation: String = "允许反向翻译"
    override val asr_allow_reverse_translation_hint: String = "智能检测用户语言，自动选择翻译方向"
    /**
     * States the reverse-translation rule to the user: speech already in the target language goes
     * back to the source language, and other speech goes to the target.
     */
    override val asr_allow_reverse_translation_description: String = "开启后，系统会智能检测用户说的语言。如果用户说的语言和目标语言相同，会自动翻译回源语言；反之亦然。"

    // 音频来源
    override val asr_audio_source: String = "音频来源"
    override val asr_audio_source_hint: String = "选择音频的采集方式。"
    /**
     * Has the same text as asr_audio_source_label_mic, and asr_audio_source_system matches
     * asr_audio_source_label_system. Because they are separate members, the selector text and the
     * label text can be changed independently.
     */
    override val asr_audio_source_speaker: String = "麦克风"
    override val asr_audio_source_system: String = "系统内录"
    override val asr_audio_source_label_mic: String = "麦克风"
    override val asr_audio_source_label_system: String = "系统内录"
    override val asr_system_audio_not_supported: String = "当前设备不支持系统内录。"
    override val asr_system_audio_permission_needed: String = "需要授予系统内录权限。"
    override val asr_system_audio_ready: String = "系统内录权限可用。"
    override val asr_system_audio_notification_title: String = "系统内录进行中"
    override val asr_system_audio_notification_desc: String = "正在捕获设备内部音频供实时识别。"
    override val asr_stop_system_audio_capture: String = "停止内录"
    /**
     * Tells the user that the audio source can only be switched once recording has stopped.
     */
    override val asr_switch_audio_source_blocked: String = "请先停止录音，再切换音频来源。"
    override val asr_requesting_system_audio_permission: String = "正在申请系统内录权限..."

    // 录音控制
    override val asr_start_recording: String = "开始录音"
    override val asr_pause_recording: String = "暂停录音"
    override val asr_stop_recording: String = "停止录音"
    override val asr_continue_recording: String = "继续录音"
    override val asr_disconnect: String = "断开连接"
    override val asr_connected: String = "已连接"
    override val asr_connecting: String = "连接中..."

    // 内容区域
    override val asr_transcript_title: String = "转录内容"
    override val asr_translation_title: String = "翻译内容"
    override val asr_waiting_input: String = "等待语音输入..."

    // 按钮标题
    override val asr_copy_transcript: String = "复制转录"
    override val asr_copy_translation: String = "复制翻译"
    override val asr_copy_contrast: String = "复制对照翻译"
    override val asr_retry_translation: String = "重试翻译"
    override val asr_optimize_transcript: String = "优化转录"
    /**
     * The {count} token is not a %1$s placeholder, so a positional formatter leaves it unchanged
     * and the caller must replace the literal {count} text. For example, replacing it with 3 gives
     * "已应用 3 处纠正".
     */
    override val asr_correction_applied: String = "已应用 {count} 处纠正"
    override val asr_correction_details: String = "纠正详情"
    override val asr_correction_original: String = "原文"
    override val asr_correction_corrected: String = "纠正"
    override val asr_correction_reason: String = "原因"
    override val asr_cancel_correction: String = "取消纠正"

    // 计费相关
    override val asr_billing_warning: String = "由于中途断开，计费信息可能不准确，请在点数查询页面查询"

    // 错误信息
    override val asr_please_login: String = "请先登录后再使用语音识别功能"
    override val asr_connection_failed: String = "连接失败"
    override val asr_parse_error: String = "解析服务器响应失败"
    override val asr_unknown_error: String = "发生未知错误"

    // 设置相关
    override val asr_api_config: String = "自定义 API 配置"
    override val asr_use_custom_api: String = "使用自定义 API"
    override val asr_custom_api_description: String = "使用您自己的火山引擎语音识别API密钥，默认情况下此项无需修改"
    override val asr_volc_app_id: String = "火山引擎 App ID"
    override val asr_volc_app_id_hint: String = "请输入您的火山引擎应用ID"
    override val asr_volc_access_key: String = "火山引擎 Access Key"
    override val asr_volc_access_key_hint: String = "请输入您的火山引擎访问密钥"
    override val asr_api_guide: String = "API 密钥获取指南"
    /**
     * One literal holds four numbered points separated by \n\n and a bracketed link. A renderer
     * that reads that link syntax and the blank lines shows four paragraphs with a clickable link,
     * and any other renderer shows the brackets and the URL as plain text.
     */
    override val asr_api_guide_text: String =
        "1. 访问 [火山引擎控制台](https://console.volcengine.com/speech/app) 获取您的API密钥\n\n2. 密钥通过HTTPS安全传输至服务器，服务器不会存储您的密钥\n\n3. 使用自定义API时，按火山引擎官方计费，转录不消耗点数（翻译按实际消耗扣费，计价同大模型翻译）\n\n4. 默认不填时采用译站内置key，按时长计费（10点/小时），消耗AI点数"

    // 通用操作
    override val asr_close: String = "关闭"
    override val asr_confirm: String = "确认"
    override val asr_cancel: String = "取消"
    override val asr_apply: String = "应用"
    override val asr_reset: String = "重置"

    // 导航相关
    override val asr_settings: String = "设置"
    override val asr_help: String = "帮助"
    override val asr_about: String = "关于"

    // 版本信息
    override val asr_version: String = "版本"
    override val asr_author: String = "作者"
    override val asr_license: String = "许可证"
    override val asr_source_code: String = "源代码"
    override val asr_issues: String = "问题"
    override val asr_discussions: String = "讨论"
    override val asr_star: String = "星标"
    override val asr_fork: String = "分支"
    override val asr_watch: String = "关注"

    // 状态消息
    override val asr_loading: String = "加载中..."
    override val asr_error: String = "错误"
    override val asr_success: String = "成功"
    override val asr_info: String = "信息"
    override val asr_warning: String = "警告"

    // 日志级别
    override val asr_debug: String = "调试"
    override val asr_verbose: String = "详细"
    override val asr_assert: String = "断言"
    /**
     * One of four log-level labels, alongside asr_debug, asr_verbose and asr_assert.
     */
    override val asr_wtf: String = "什么鬼"

    override val no_satisfied_result: String = "没有符合查询的结果"

    override val model_select: String = "模型选择"
    override val model_select_help: String = "不同的模型拥有不同的上下文长度，且有着不同的单价，越好的模型单价越高，请按需选择。"

    /**
     * The currency sign and the per-thousand-token unit are separate entries, so prices in other
     * text can be built from them.
     */
    override val currency_symbol: String = "¥"
    override val kilo_tokens: String = "千Token"

    override val search_model: String = "搜索模型"

    // AI 翻译配置
    override val selecting_prompt_cost: String = "智能策略选择消耗"
    override val actual_cost: String = "实际翻译消耗"
    /**
     * The backslash before each $ stops Kotlin from treating $ as string interpolation, so %1$s to
     * %4$s stay literal placeholders. The arguments go in this order: strategy-stage input,
     * strategy-stage output, translation-stage input, translation-stage output. For example, 100,
     * 20, 500 and 80 give two lines, "- 智能策略选择阶段：输入100，输出20" and "- 实际翻译阶段：输入500，输出80".
     */
    override val llm_trans_template: LibresFormatLlmTransTemplate =
        LibresFormatLlmTransTemplate("- 智能策略选择阶段：输入%1\$s，输出%2\$s\n- 实际翻译阶段：输入%3\$s，输出%4\$s")

    // Speech Screen
    override val select_work_mode_to_start_experience: String = "选择您的工作模式开始体验"

    // Mode Cards
    override val real_time_speech_to_text_conversion: String = "实时将您的语音转换为精确的文字，支持多种语言识别"
    override val real_time_translation_while_recognition: String = "语音识别的同时进行实时翻译，打破语言壁垒"

    // Translation Configuration
    override val translation_configuration: String = "翻译配置"

    /**
     * Each strategy title has a description: efficiency_first pairs with the next entry,
     * balanced_mode with balance_efficiency_quality, and economy_first with
     * lowest_translation_frequency further down.
     */
    override val efficiency_first: String = "效率优先"
    override val shortest_trigger_interval_highest_performance: String = "触发翻译的间隔最短，实时性最高，但消耗也最大。适合快速的演讲或对话"
    override val balanced_mode: String = "平衡模式"
    override val balance_efficiency_quality: String = "效率与质量的平衡，确保一定的实时性，消耗始终，适合一般场景"
    override val economy_first: String = "经济优先"
    override val real_time_billing: String = "实时计费"

    override val total_billing_cost: LibresFormatTotalBillingCost = LibresFormatTotalBillingCost("总计: %1\$s")
    /**
     * The value ends with two spaces, so text appended directly after it, such as a translation
     * cost, stays visibly separated.
     */
    override val voice_recognition_cost: LibresFormatVoiceRecognitionCost = LibresFormatVoiceRecognitionCost("语音识别：%1\$s  ")
    override val lowest_translation_frequency: String = "最低的翻译频率，实时性略差，但消耗较低。适合慢速的朗读，或间隔较长的发言"

    override val translation_strategy: String = "翻译策略"

    /**
     * Warns that segment text may change after it appears, because a stable segment triggers a
     * final retranslation.
     */
    override val segment_result_may_change: String = "分段结果可能随时间变化；为提高质量，单条分段稳定后会重新触发最终翻译，文本变化属正常现象。"

    override val select_translation_strategy: String = "选择翻译策略"
    /**
     * Two prompts for a back press: this one is for when transcription is still running and a
     * second quick press forces the exit, and press_back_to_exit is for the idle case.
     */
    override val currently_transcribing: String = "当前正在转录中，再次快速返回以强制退出"
    override val press_back_to_exit: String = "再次快速返回以退出此页面"
    override val select_model: String = "选择模型"
    override val more_actions: String = "更多操作"
    override val disable_reverse_order: String = "关闭反向排列"
    override val enable_reverse_order: String = "开启反向排列"
    override val input_paused: String = "已暂停输入"
    override val stopped: String = "已停止"
    override val transcribing: String = "转录"
    override val listening: String = "正在监听..."

    override val click_to_start_recording: String = "点击开始录音"
    override val translating: String = "正在翻译中……"
    override val restart: String = "重新开始"
    override val continue_current: String = "继续当前"
    override val go_to_translate: String = "去翻译"
    /**
     * The value ends with a full-width colon, so the caller appends the translated text straight
     * after it.
     */
    override val real_time_translation: String = "实时翻译："
    override val billing_info_note: String = "此处计费信息仅供参考，剩余点数请以用户信息界面显示为准（需刷新），具体消耗可前往AI点数页面查询。"

    override val smart_correction_details: String = "智能纠错详情"
    override val after_correction: String = "纠错后"
    override val correction_reason: String = "纠错理由"
    override val undo_correction: String = "撤销纠错"

    // AI Optimization Panel
    override val start_optimization: String = "开始优化"
    override val apply_selected_suggestions: LibresFormatApplySelectedSuggestions =
        LibresFormatApplySelectedSuggestions("应用选中的建议 (%1\$s)")
    override val confirm: String = "确定"
    override val discard: String = "丢弃"
    override val ai_transcription_optimization: String = "AI 转录优化"
    override val smart_text_optimization: String = "智能文本优化"
    override val ai_analysis_for_optimization: String = "基于大语言模型的智能分析，为您的转录文本提供专业的优化建议"
    override val grammar_correction: String = "语法纠错"
    override val detect_and_fix_grammar: String = "识别并修正语法错误、时态问题"
    override val punctuation_optimization: String = "标点优化"
    override val standardize_punctuation: String = "规范标点符号使用，提升文本可读性"
    override val wording_suggestions: String = "用词建议"
    override val provide_better_expressions: String = "提供更准确、更自然的表达方式"
    override val click_start_optimization: String = "✨ 点击「开始优化」让AI为您分析文本"
    override val ai_analyzing_text: String = "AI 正在分析转录文本"
    override val ai_using_llm_analysis: String = "正在运用大语言模型智能分析..."
    override val analysis_takes_time: String = "这可能需要一段时间，请耐心等待"
    override val optimization_results: String = "优化结果"
    override val text_already_perfect: String = "文本已经很完美！"
    override val no_optimization_needed: String = "AI 分析后认为无需优化"
    override val ai_found_optimizations: LibresFormatAiFoundOptimizations =
        LibresFormatAiFoundOptimizations("AI 发现 %1\$s 个可优化的地方，请选择要应用的建议：")
    /**
     * Explains that applying the AI result first applies all earlier automatic corrections and
     * then overrides them with the AI edits.
     */
    override val applying_ai_corrections: String = "应用AI纠正结果会默认应用先前所有自动纠正，并在此基础上修改文本、覆盖纠正"
    /**
     * Both this label and corrected_text end with a full-width colon, so the compared text follows
     * directly.
     */
    override val original_text: String = "原文："
    override val corrected_text: String = "修正："

    override val no_optimizable_text: String = "没有可优化的文本"
    override val found_optimization_suggestions: LibresFormatFoundOptimizationSuggestions =
        LibresFormatFoundOptimizationSuggestions("找到 %1\$s 个优化建议，请查看预览")
    override val text_already_perfect_long: String = "文本已经很完美，无需优化"
    /**
     * The single argument is the error detail. For example, "超时" gives "优化失败: 超时".
     */
    override val optimization_failed: LibresFormatOptimizationFailed = LibresFormatOptimizationFailed("优化失败: %1\$s")
    override val please_select_model_first: String = "请先选择模型"
    override val applied_optimization_suggestions: LibresFormatAppliedOptimizationSuggestions =
        LibresFormatAppliedOptimizationSuggestions("已应用 %1\$s 个优化建议")
    override val please_select_model: String = "请选择模型"
    override val connection_successful: String = "连接成功"
    override val server_closed_connection: String = "服务器已关闭连接"
    override val retranslating_please_wait: String = "正在重新翻译中，请耐心等待"
    override val retry_translation_failed: LibresFormatRetryTranslationFailed = LibresFormatRetryTranslationFailed("重试翻译失败: %1\$s")
    override val retry_translation_failed_error: LibresFormatRetryTranslationFailedError =
        LibresFormatRetryTranslationFailedError("重试翻译失败: %1\$s")
    override val download_translated_image_failed: String = "下载翻译后的图片失败"
    /**
     * This entry and read_image_failed use a full-width colon before the placeholder, while
     * optimization_failed uses an ASCII colon and a space.
     */
    override val translation_failed: LibresFormatTranslationFailed = LibresFormatTranslationFailed("翻译失败：%1\$s")
    override val cannot_read_image: String = "无法读取图片"
    override val read_image_failed: LibresFormatReadImageFailed = LibresFormatReadImageFailed("读取图片失败：%1\$s")
    override val voice_recognition_service_ready: String = "语音识别服务已就绪"
    override val auto_stop_timer_notice: LibresFormatAutoStopTimerNotice =
        LibresFormatAutoStopTimerNotice("\n（%1\$ss内无活动自动停止）")
    /**
     * Tells the user that transcription has stopped and they can continue it or start over,
     * matching the choices in continue_current and restart.
     */
    override val transcription_stopped_continue_or_restart: String =
        "此次转录已停止，可点击下方按钮接续或重新开始"
}
