/*
 * Simplified Chinese implementation of the Strings interface, covering login, registration,
 * fingerprint, account, AI cost record, memory game and Google sign-in text. Plain values are
 * String constants. Values that take arguments are wrapped in LibresFormat types holding a pattern
 * with positional placeholders such as %1$s, so a translation can place each argument wherever the
 * Chinese word order needs it. The object holds only vals and no mutable state.
 */
package com.melvalia.translation.login.strings

/**
 * Singleton object, so every caller shares the same fixed Chinese values.
 */
object StringsZh: Strings {
    override val login_in_progress = "登录中..."
    /**
     * The backslash in \$ keeps Kotlin from reading $s as a string template, so the literal %1$s
     * reaches the format wrapper.
     */
    override val login_with_third_party = LibresFormatLoginWithThirdParty("使用 %1\$s 登录")
    /**
     * The s after %1$s is a literal seconds unit, so a value of 5 would read 时长：5s.
     */
    override val duration = LibresFormatDuration("时长：%1\$ss")
    override val tts_token = LibresFormatTtsToken("TTS：%1\$s字符")
    /**
     * The embedded \n splits the hint into two displayed lines.
     */
    override val ai_cost_hint =
        "数据最早至2024-07-17，仅记录消耗，不记录翻译内容。\n智能翻译单次会产生两笔消耗"
    override val find_username = "找回用户名"
    override val finished = "已完成"
    override val login = "登录"
    override val register = "注册"
    /**
     * Same text as confirm_cancel further down; the two keys are separate members and can be
     * changed independently.
     */
    override val confirm_disable_account = "确认注销"
    override val confirm = "确认继续操作"
    override val cancel = "取消"
    override val warning = "警告"
    /**
     * The **…** markers use Markdown bold syntax, so the irreversibility phrase shows emphasized
     * only where this text is rendered as Markdown.
     */
    override val cancel_account_tip =
        "请注意，您正在尝试注销您的账户。一旦注销完成，该账户将无法再使用，并且**无法撤销**。谨慎操作，确保您已备份、转移或保存了与该账户相关的所有重要资料和数据。如果您确认要注销，请继续进行操作。如有任何疑问，请随时联系我们！"
    override val tip_confirm_privacy_first = "请先同意隐私政策和用户协议！"
    /**
     * Markdown link syntax: %1$s and %2$s fill the link targets for the privacy policy and the
     * user agreement, in that order.
     */
    override val tip_agree_privacy =
        LibresFormatTipAgreePrivacy("我已阅读并同意[隐私政策](%1\$s)和[用户协议](%2\$s)")
    override val error_sending_email = "邮件发送失败，请稍后再试！"
    override val fingerprint_not_support = "您的安卓版本过低，不支持指纹认证！将使用密码认证~"
    override val validate_fingerprint = "验证指纹"
    override val login_success = "登录成功！"
    override val login_failed = LibresFormatLoginFailed("登录失败！（%1\$s）")
    override val forgot_username = "忘记用户名？"
    override val forgot_password = "忘记密码？"
    override val validate_fingerprint_failed_unknown_reason = "设置指纹时失败，原因未知，请换用密码！"
    override val add_fingerprint_success = "添加指纹成功！"
    /**
     * Takes two arguments, shown inside the parentheses as first: second.
     */
    override val validate_fingerprint_failed_with_msg =
        LibresFormatValidateFingerprintFailedWithMsg("认证失败！（%1\$s: %2\$s）")

    override val add_fingerprint: String = "添加指纹"
    override val register_success: String = "注册成功！"
    override val register_failed_with_msg: LibresFormatRegisterFailedWithMsg = LibresFormatRegisterFailedWithMsg("注册失败！（%1\$s）")
    override val username: String = "用户名"
    /**
     * Describes the username rule for display only; nothing here checks input against it.
     */
    override val username_rule: String = "3–16位，无特殊符号"

    override val password_rule: String = "长度8–16位，包含大小写字母和数字"

    override val password: String = "密码"
    override val confirm_to_modify: String = "确认修改"
    /**
     * The sentence ends at 为, so the next allowed change time is expected to be shown right after
     * it.
     */
    override val change_username_tip: String = "您每 30 天可以修改一次用户名，下次修改的时间为"
    override val find_account_amount: LibresFormatFindAccountAmount =
        LibresFormatFindAccountAmount("查询到此邮件关联的账户共%1\$s条")
    override val query_related_account: String = "查询关联账户"
    override val repeat_password: String = "重复密码"
    override val reset_password: String = "重置密码"
    override val email: String = "邮箱"
    override val please_input_validate_email: String = "请输入主流的合法邮箱"
    override val verify_code: String = "验证码"
    override val please_input_verify_code: String = "请输入收到的验证码"
    override val get_verify_code: String = "获取验证码"
    override val error_verify_email: String = "发送验证码失败，未知错误！"
    override val change_to_fingerprint: String = "切换为指纹"
    override val change_to_password: String = "切换为密码"
    override val login_failed_empty_result: String = "登录失败，返回的用户信息为空！"
    override val login_failed_unknown_err: String = "登录失败，未知错误！"
    override val different_fingerprint: String = "当前用户名与设置指纹时用户名不同，请重新设置指纹"
    override val reset_password_failed: String = "重置密码失败，未知错误！"
    override val invite_code: String = "邀请码"
    override val please_input_invite_code: String = "选填，受邀成功后双方均可获得会员天数"
    override val confirm_cancel = "确认注销"
    override val click_to_show_password = "点击显示密码"
    override val click_to_hide_password = "点击隐藏密码"
    override val validate_fingerprint_success = "指纹认证成功"

    override val new_password: String = "新密码"
    override val reset_fingerprint: String = "重设指纹"
    override val reset_fingerprint_success: String = "已清空本地指纹数据，请重新录入"
    override val ai_cost_title: String = "AI点数消耗记录"
    override val select_date: String = "选择日期范围"
    override val search: String = "搜索"
    override val search_model_name: String = "搜索模型名称"
    override val sort: String = "排序"
    override val sort_by_date: String = "时间"
    override val sort_by_cost: String = "花费"
    override val sort_by_tokens: String = "Token数"
    override val sort_ascending: String = "升序"
    override val sort_descending: String = "降序"
    /**
     * Pairs a sort field with a direction; with 时间 and 降序 as arguments it would read 按时间降序.
     */
    override val sort_pattern: LibresFormatSortPattern = LibresFormatSortPattern("按%1\$s%2\$s")
    /**
     * Two counts, input first and output second, separated by a vertical bar.
     */
    override val token_count: LibresFormatTokenCount = LibresFormatTokenCount("输入：%1\$s | 输出：%2\$s")
    override val cost_type: LibresFormatCostType = LibresFormatCostType("类型: %1\$s")
    override val load_failed: String = "加载失败"
    override val retry: String = "重试"

    override val password_reset_success: String = "密码重置成功！"
    override val click_to_start_game: String = "点击按钮开始游戏~"
    /**
     * Five arguments; the s after %2$s is a literal seconds unit, and %3$s/%4$s show two values
     * separated by a slash before the lives count.
     */
    override val memory_game_countdown_and_lives: LibresFormatMemoryGameCountdownAndLives =
        LibresFormatMemoryGameCountdownAndLives("请点击【%1\$s】 倒计时：%2\$ss%3\$s/%4\$s 生命：%5\$s")
    /**
     * Ends with \n, so any text that follows starts on a new line.
     */
    override val countdown_in_memory_game: LibresFormatCountdownInMemoryGame =
        LibresFormatCountdownInMemoryGame("记忆中，倒计时：%1\$ss\n")
    /**
     * The \n puts the countdown on its own line under the input instruction.
     */
    override val input_game_countdown: LibresFormatInputGameCountdown =
        LibresFormatInputGameCountdown("点击输入，空白结束~\n倒计时：%1\$ss")
    override val cannot_open_browser_or_play_store =
        "无法打开浏览器或 Google Play 商店，请手动登录 Google 账号"
    override val no_available_google_account =
        "未找到可用的 Google 账号，请确保您已登录 Google 账号，或尝试通过浏览器登录"
    override val user_cancelled_login = "用户取消了登录"
    override val google_play_services_unavailable = "Google Play 服务不可用，请检查您的设备"
    override val google_login_failed_with_message =
        LibresFormatGoogleLoginFailedWithMessage("Google 登录失败: %1\$s")

    override val unexpected_error_during_login =
        LibresFormatUnexpectedErrorDuringLogin("登录过程中发生意外错误: %1\$s")

    override val login_failed_empty_response: String = "登录失败：返回数据为空"
    /**
     * Uses the same pattern as google_login_failed_with_it_message below, so both keys currently
     * produce identical text.
     */
    override val google_login_failed_with_it_error_msg =
        LibresFormatGoogleLoginFailedWithItErrorMsg("Google 登录失败：%1\$s")

    override val google_login_failed_with_it_message =
        LibresFormatGoogleLoginFailedWithItMessage("Google 登录失败：%1\$s")

    override val google_login: String = "Google 登录"
}
