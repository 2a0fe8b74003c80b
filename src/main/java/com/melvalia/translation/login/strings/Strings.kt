/*
 * Declares one interface of read-only, nullable text entries, with no shared state or call order
 * to follow. Most entries are plain String values, and the rest use LibresFormat types, which
 * differ per entry. Code gets a value by reading the property from whatever object implements the
 * interface. Because every member is nullable, each read must be checked for null before its text
 * is shown.
 */
package com.melvalia.translation.login.strings

/**
 * A concrete implementation must override every property, since none has a default. All members
 * are val, so nothing can be assigned through this interface. An implementation may still compute
 * a value or return null for any entry. Adding a member here forces every implementation to supply
 * it before the code will compile. Removing or renaming a member breaks every caller that reads it
 * by that name.
 */
interface Strings {

    /**
     * This is a plain String? entry, so a caller can use it as text once null is ruled out. For
     * example, writing login_in_progress ?: "" yields an empty string when an implementation
     * returns null. Otherwise it yields the implementation's text unchanged. The
     * LibresFormat-typed members, such as login_with_third_party on the next declaration, are not
     * String. A caller cannot use them as text directly in the same way.
     */
    val login_in_progress: String?

    val login_with_third_party: LibresFormatLoginWithThirdParty?

    val duration: LibresFormatDuration?

    val tts_token: LibresFormatTtsToken?

    val ai_cost_hint: String?

    val find_username: String?

    val finished: String?

    val login: String?

    val register: String?

    val confirm_disable_account: String?

    val confirm: String?

    val cancel: String?

    val warning: String?

    val cancel_account_tip: String?

    val tip_confirm_privacy_first: String?

    val tip_agree_privacy: LibresFormatTipAgreePrivacy?

    val error_sending_email: String?

    val fingerprint_not_support: String?

    val validate_fingerprint: String?

    val login_success: String?

    val login_failed: LibresFormatLoginFailed?

    val forgot_username: String?

    val forgot_password: String?

    val validate_fingerprint_failed_unknown_reason: String?

    val add_fingerprint_success: String?

    val validate_fingerprint_failed_with_msg: LibresFormatValidateFingerprintFailedWithMsg?

    val add_fingerprint: String?

    val register_success: String?

    val register_failed_with_msg: LibresFormatRegisterFailedWithMsg?

    val username: String?

    val username_rule: String?

    val password_rule: String?

    val password: String?

    val confirm_to_modify: String?

    val change_username_tip: String?

    val find_account_amount: LibresFormatFindAccountAmount?

    val query_related_account: String?

    val repeat_password: String?

    val reset_password: String?

    val email: String?

    val please_input_validate_email: String?

    val verify_code: String?

    val please_input_verify_code: String?

    val get_verify_code: String?

    val error_verify_email: String?

    val change_to_fingerprint: String?

    val change_to_password: String?

    val login_failed_empty_result: String?

    val login_failed_unknown_err: String?

    val different_fingerprint: String?

    val reset_password_failed: String?

    val invite_code: String?

    val please_input_invite_code: String?

    val confirm_cancel: String?

    val click_to_show_password: String?

    val click_to_hide_password: String?

    val validate_fingerprint_success: String?

    val new_password: String?

    val reset_fingerprint: String?

    val reset_fingerprint_success: String?

    val ai_cost_title: String?

    val select_date: String?

    val search: String?

    val search_model_name: String?

    val sort: String?

    val sort_by_date: String?

    val sort_by_cost: String?

    val sort_by_tokens: String?

    val sort_ascending: String?

    val sort_descending: String?

    val sort_pattern: LibresFormatSortPattern?

    val token_count: LibresFormatTokenCount?

    val cost_type: LibresFormatCostType?

    val load_failed: String?

    val retry: String?

    val click_to_start_game: String?

    val countdown_in_memory_game: LibresFormatCountdownInMemoryGame?

    val memory_game_countdown_and_lives: LibresFormatMemoryGameCountdownAndLives?

    val input_game_countdown: LibresFormatInputGameCountdown?

    val password_reset_success: String?

    val cannot_open_browser_or_play_store: String?

    val no_available_google_account: String?

    val user_cancelled_login: String?

    val google_play_services_unavailable: String?

    val google_login_failed_with_message: LibresFormatGoogleLoginFailedWithMessage?

    val unexpected_error_during_login: LibresFormatUnexpectedErrorDuringLogin?

    val login_failed_empty_response: String?

    val google_login_failed_with_it_error_msg: LibresFormatGoogleLoginFailedWithItErrorMsg?

    val google_login_failed_with_it_message: LibresFormatGoogleLoginFailedWithItMessage?

    val google_login: String?
}
