/*
 * Supplies the Simplified Chinese values for the properties of the Strings interface as one
 * object, so callers read fixed labels, messages and prompts by property name. Entries that need
 * values at runtime are wrapped in LibresFormat types holding patterns with positional slots such
 * as %1$s. The backslash before each dollar sign only stops Kotlin string templating, so the
 * stored text keeps a literal $ for the format slot. All properties are read-only vals, so the
 * object holds no mutable state and needs no setup before reading.
 */
package com.melvalia.translation.kmp.base.strings

/**
 * As a Kotlin object there is a single shared instance, created on first access, so every
 * reference to StringsZh sees the same values.
 */
object StringsZh : Strings {
    override val free: String = "免费"
    override val click_clipboard_hint_action_input_text: String = "输入文本"
    override val click_clipboard_hint_action_translate: String = "直接翻译"
    override val close: String = "关闭"
    override val please_select: String = "请选择"
    override val language_auto: String = "自动选择"
    override val language_chinese: String = "简体中文"
    override val language_english: String = "英语"
    override val language_japanese: String = "日本语"
    override val language_korean: String = "韩语"
    override val language_french: String = "法语"
    override val language_russian: String = "俄语"
    override val language_germany: String = "德语"
    override val language_wenyanwen: String = "文言文"
    override val language_thai: String = "泰语"
    override val language_portuguese: String = "葡萄牙语"
    override val language_vietnamese: String = "越南语"
    override val language_italian: String = "意大利语"
    override val language_chinese_yue: String = "粤语"
    override val language_uyghur: String = "维吾尔语"
    override val request_permission: String = "请求权限"
    override val confirm: String = "确认"
    override val language_spanish: String = "西班牙语"
    override val follow_system: String = "跟随系统"
    override val unknown_error: String = "未知错误"
    override val failed_unknown_err: String = "失败，未知错误！"
    override val retry: String = "重试"
    override val err_no_fingerprint_device: String = "未检测到指纹识别设备"
    override val err_fingerprint_not_enabled: String = "指纹识别设备未启用"
    override val err_no_fingerprint: String = "设备未录入指纹"
    override val err_io: String = "IO流错误！"
    override val err_parse_json: String = "Json数据解析错误！"
    override val err_translate_unknown: String = "未知错误！翻译失败！"
    override val please_choose_browser: String = "请选择浏览器"
    override val validate_fingerprint: String = "验证指纹"
    override val please_touch_fingerprint: String = "请将手指放在指纹传感器上"
    override val use_password: String = "使用密码"
    override val validate_fingerprint_failed: String = "指纹验证失败"
    override val hint: String = "提示"
    /**
     * The pattern uses two positional slots: %1$s sits in the parentheses after the account
     * wording and %2$s after the mailbox wording. Arguments therefore have to be passed account
     * first, then email.
     */
    override val tip_reset_fingerprint: 
        LibresFormatTipResetFingerprint
        = LibresFormatTipResetFingerprint("当前账号(%1\$s)在本机保存的指纹信息似乎已被清空，是否重新添加指纹并发送验证码以验证您的邮箱(%2\$s)？")
    override val cancel: String = "取消"
    override val unsupported_language: String = "此语种暂不支持"
    override val not_registered: String = "您似乎没有注册过，请先注册账号吧~"
    override val err_write_text: String = "写入文件时发生错误"
    override val always_light: String = "始终浅色"
    override val always_dark: String = "始终深色"
    override val loading_error: String = "糟糕，加载失败了"
    override val loading_empty: String = "内容为空"
    override val no_network: String = "\"当前似乎没有联网哦~\""
    override val login_status_expired: String = "登录状态已过期"
    override val back: String = "返回"
    override val working: String = "稍安勿躁"
    override val please_wait: String = "等待是为了更好的相遇，我正在努力"
    override val app_name: String = "译站"
    override val login_or_register: String = "登录/注册"
    override val crash: String = "崩溃了"
    /**
     * The double-brace {{target}} marker is plain text, not a Kotlin template or a % slot, so it
     * reaches callers unchanged. Any replacement with a language name has to happen wherever this
     * prompt is used.
     */
    override val default_ai_image_trans_system_prompt: String = 
        "你是一位优秀的翻译家，根据内容将图片翻译成{{target}}，你的输出应条理有序、结构清晰。"
    override val alipay: String = "支付宝"
    override val wechat_pay: String = "微信支付"
    override val no_open_page: String = "当前没有打开的页面~"
    override val cipher_key_expired: String = "getInitializedCipherForEncryption Key过期了，且无法重建"
    override val decipher_key_expired: String = "getInitializedCipherForDecryption Key过期了，且无法重建"
    override val dynamic_theme_android_12: String = "Android 12 以上才支持动态主题哦"
    override val invalid_data: String = "数据不合法！"
    override val translation_mode_chinese_only: String = "当前翻译模式仅支持中文！"
    override val no_valid_bv_or_av: String = "未检测到有效的Bv号或Av号"
    override val function_not_exist: LibresFormatFunctionNotExist = 
        LibresFormatFunctionNotExist("函数[%1\$s]不存在！")
    /**
     * There are two slots, and the second follows a newline. With "f" and "boom" filled
     * positionally, the text reads 执行函数[f]时产生错误！, then boom on its own line.
     */
    override val function_execution_error: 
        LibresFormatFunctionExecutionError
        = LibresFormatFunctionExecutionError("执行函数[%1\$s]时产生错误！\n%2\$s")
    override val plugin_engine_started: LibresFormatPluginEngineStarted = 
        LibresFormatPluginEngineStarted("插件引擎v%1\$s启动完成")
    override val loading_plugins: String = "开始加载插件……"
    override val plugins_loaded: String = "插件加载完毕！"
    /**
     * The value starts with a space and has two spaces before the author part, so it can follow
     * other text with a gap. Slots 1 to 3 take name, version and author in that order.
     */
    override val plugin_version_info: LibresFormatPluginVersionInfo = 
        LibresFormatPluginVersionInfo(" 【%1\$s】 版本号：%2\$s  作者：%3\$s")
    override val supported_languages: LibresFormatSupportedLanguages = 
        LibresFormatSupportedLanguages("支持的语言：%1\$s")
    override val plugin_loading_error_detail: 
        LibresFormatPluginLoadingErrorDetail
        = LibresFormatPluginLoadingErrorDetail("加载插件时出错！%1\$s")
    /**
     * This shares the one-slot prefix of the detail and plain loading-error patterns, but adds a
     * second line that suggests checking the config file name and return value.
     */
    override val plugin_loading_error_config: 
        LibresFormatPluginLoadingErrorConfig
        = LibresFormatPluginLoadingErrorConfig("加载插件时出错！%1\$s\n【建议检查配置文件名称及返回值是否正确】")
    override val plugin_loading_error: LibresFormatPluginLoadingError = 
        LibresFormatPluginLoadingError("加载插件时出错！%1\$s")
    /**
     * The value begins with a space, so appending it directly after other text still leaves a gap
     * before the bracketed marker.
     */
    override val empty_string: String = " [空字符串]"
    /**
     * These progress lines name the plugin methods madeURL, getBasicText and getFormattedResult
     * literally. Each executing entry is paired with a success pattern whose single slot takes
     * that step's output.
     */
    override val executing_made_url: String = "开始执行 madeURL 方法……"
    override val made_url_success: LibresFormatMadeUrlSuccess = 
        LibresFormatMadeUrlSuccess("成功！url：%1\$s")
    override val executing_get_basic_text: String = "开始执行 getBasicText 方法……"
    override val get_basic_text_success: LibresFormatGetBasicTextSuccess = 
        LibresFormatGetBasicTextSuccess("成功！basicText：%1\$s")
    override val executing_get_formatted_result: String = "开始执行 getFormattedResult 方法……"
    override val get_formatted_result_success: LibresFormatGetFormattedResultSuccess = 
        LibresFormatGetFormattedResultSuccess("成功！result:%1\$s")
    override val plugin_execution_completed: String = "插件执行完毕！"
    override val translation_error_detail: LibresFormatTranslationErrorDetail = 
        LibresFormatTranslationErrorDetail("翻译错误：%1\$s")
    override val translation_process_error: 
        LibresFormatTranslationProcessError
        = LibresFormatTranslationProcessError("翻译过程中发生错误！原因如下：\n%1\$s")
    override val translation_error: LibresFormatTranslationError = 
        LibresFormatTranslationError("翻译错误：%1\$s")
    override val error_stack_trace: LibresFormatErrorStackTrace = 
        LibresFormatErrorStackTrace("出错:%1\$s")
    override val translation_error_simple: 
        LibresFormatTranslationErrorSimple
        = LibresFormatTranslationErrorSimple("翻译错误：%1\$s")
    /**
     * There are three slots: line, column, then the message after a newline. Filled positionally
     * with 3, 7 and msg, the text reads 第3行、第7列发生错误：, then msg on the next line. The method
     * variant below stores an identical pattern.
     */
    override val error_line_column: LibresFormatErrorLineColumn = 
        LibresFormatErrorLineColumn("第%1\$s行、第%2\$s列发生错误：\n%3\$s")
    override val error_line_column_method: 
        LibresFormatErrorLineColumnMethod
        = LibresFormatErrorLineColumnMethod("第%1\$s行、第%2\$s列发生错误：\n%3\$s")
    override val collapse: String = "收折"
    override val expand_fully: String = "完全展开"
    override val select_file_type: LibresFormatSelectFileType = 
        LibresFormatSelectFileType("可选择文件类型: %1\$s")
    override val file_type_filter: String = "文件类型过滤"
    /**
     * Both the save and share failure patterns put a colon and a space before their only slot,
     * which takes the failure detail.
     */
    override val save_failed: LibresFormatSaveFailed = LibresFormatSaveFailed("保存失败: %1\$s")
    override val share_image: String = "分享图片"
    override val share_failed: LibresFormatShareFailed = LibresFormatShareFailed("分享失败: %1\$s")
    override val save_or_share: String = "保存或分享"
    override val show_watermark: String = "显示水印"
    override val become_member_to_remove_watermark: String = "成为会员即可移除水印"
    override val save: String = "保存"
    override val save_as: String = "另存为"
    override val share: String = "分享"
    override val save_image: String = "保存图片"
    override val please_enable_recording_permission: String = "请开启录音权限后再使用哦~"
}
