/*
 * Returns localized text by choosing one of two locale objects each time a property is read. Every
 * getter follows the same path: it asks the libres runtime for the current language code, looks
 * that code up in the locales map, and reads the member of the same name from the matching locale.
 * When the map has no entry for the code, it falls back to StringsZh. Nothing is cached, the only
 * shared state is the two fields baseLocale and locales, and no call order is required. Some
 * properties return plain Strings, while others return LibresFormat objects that callers still
 * have to fill with values.
 */
package com.melvalia.translation.login.strings

import io.github.skeptick.libres.strings.getCurrentLanguageCode

/**
 * As a Kotlin object this has one instance. Its two fields are built once, when the object is
 * first accessed, and are only read after that by every caller.
 */
public object ResStrings {

  /**
   * This is the fallback used whenever the current language code has no entry in locales. It is
   * the same object stored under "zh", so a Chinese code and an unmatched code give identical
   * results. It is declared with the concrete StringsZh type, while map entries are read through
   * the Strings type.
   */
  private val baseLocale: StringsZh = StringsZh

  /**
   * Keys are matched exactly against the value from getCurrentLanguageCode. A code is used only if
   * it equals "en" or "zh" character for character. Any other value misses the map and ends at
   * baseLocale, including one that differs only in case or has an extra region part. Supporting
   * another language needs a new pair here whose value implements Strings with every member the
   * getters below read.
   */
  private val locales: Map<String, Strings> = mapOf(
    "en" to StringsEn,
    "zh" to StringsZh,
  )

  /**
   * Here is an example of the lookup every property below repeats. With code "en" the result is
   * StringsEn.login_in_progress, and with "zh" it is StringsZh.login_in_progress. With "fr" the
   * map returns null, the safe call yields null, and the elvis substitutes
   * StringsZh.login_in_progress.
   */
  public val login_in_progress: String
    get() {
      // The code is read on every access, not stored, so a language change shows up at the next
      // read. A String a caller has already saved keeps the language that was current when it was
      // read.
      val language = getCurrentLanguageCode()

      // The safe call stops at a missing locale before any member is touched, and the elvis then
      // reads the same member from baseLocale instead.
      return locales[language]?.login_in_progress ?: baseLocale.login_in_progress
    }

  /**
   * Unlike the plain String properties, this yields a LibresFormatLoginWithThirdParty taken from
   * the chosen locale. Callers get a value they must format with their own arguments, not text
   * ready to display.
   */
  public val login_with_third_party: LibresFormatLoginWithThirdParty
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.login_with_third_party ?: baseLocale.login_with_third_party
    }

  /**
   * This returns the locale's LibresFormatDuration, with the same map lookup and StringsZh
   * fallback as the String properties. The values to insert are supplied by the caller afterwards.
   */
  public val duration: LibresFormatDuration
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.duration ?: baseLocale.duration
    }

  /**
   * The locale that supplies this LibresFormatTtsToken is chosen from the language code current at
   * this moment.
   */
  public val tts_token: LibresFormatTtsToken
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.tts_token ?: baseLocale.tts_token
    }

  /**
   * Plain String properties like this one return text ready to use. With a code outside the map,
   * the StringsZh text is shown.
   */
  public val ai_cost_hint: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.ai_cost_hint ?: baseLocale.ai_cost_hint
    }

  public val find_username: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.find_username ?: baseLocale.find_username
    }

  public val finished: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.finished ?: baseLocale.finished
    }

  /**
   * Reading several properties in a row performs one language query and one map lookup per
   * property. If the language changes between two reads, the resulting texts can come from
   * different locales.
   */
  public val login: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.login ?: baseLocale.login
    }

  public val register: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.register ?: baseLocale.register
    }

  public val confirm_disable_account: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.confirm_disable_account ?: baseLocale.confirm_disable_account
    }

  public val confirm: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.confirm ?: baseLocale.confirm
    }

  public val cancel: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.cancel ?: baseLocale.cancel
    }

  /**
   * The map lookup is a single hash lookup on a two-entry map, so repeated reads cost little.
   * Callers still should not assume two reads of this property return the same text across a
   * language change.
   */
  public val warning: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.warning ?: baseLocale.warning
    }

  public val cancel_account_tip: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.cancel_account_tip ?: baseLocale.cancel_account_tip
    }

  public val tip_confirm_privacy_first: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.tip_confirm_privacy_first ?: baseLocale.tip_confirm_privacy_first
    }

  /**
   * This is a format object, not a String. It comes from whichever locale matched, or from
   * StringsZh, and the caller fills in its values.
   */
  public val tip_agree_privacy: LibresFormatTipAgreePrivacy
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.tip_agree_privacy ?: baseLocale.tip_agree_privacy
    }

  public val error_sending_email: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.error_sending_email ?: baseLocale.error_sending_email
    }

  public val fingerprint_not_support: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.fingerprint_not_support ?: baseLocale.fingerprint_not_support
    }

  public val validate_fingerprint: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.validate_fingerprint ?: baseLocale.validate_fingerprint
    }

  public val login_success: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.login_success ?: baseLocale.login_success
    }

  /**
   * login_failed is a LibresFormat value, while login_failed_empty_result and
   * login_failed_unknown_err further down are plain Strings. Each is looked up on its own, so
   * choosing between them is left to the caller.
   */
  public val login_failed: LibresFormatLoginFailed
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.login_failed ?: baseLocale.login_failed
    }

  public val forgot_username: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.forgot_username ?: baseLocale.forgot_username
    }

  public val forgot_password: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.forgot_password ?: baseLocale.forgot_password
    }

  public val validate_fingerprint_failed_unknown_reason: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.validate_fingerprint_failed_unknown_reason ?: baseLocale.validate_fingerprint_failed_unknown_reason
    }

  public val add_fingerprint_success: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.add_fingerprint_success ?: baseLocale.add_fingerprint_success
    }

  /**
   * This is the format variant for a fingerprint failure. Its plain-text sibling,
   * validate_fingerprint_failed_unknown_reason, is a separate String property resolved
   * independently.
   */
  public val validate_fingerprint_failed_with_msg: LibresFormatValidateFingerprintFailedWithMsg
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.validate_fingerprint_failed_with_msg ?: baseLocale.validate_fingerprint_failed_with_msg
    }

  public val add_fingerprint: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.add_fingerprint ?: baseLocale.add_fingerprint
    }

  public val register_success: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.register_success ?: baseLocale.register_success
    }

  /**
   * register_failed_with_msg returns a LibresFormatRegisterFailedWithMsg from the matched locale,
   * using the same fallback rule as every other getter here.
   */
  public val register_failed_with_msg: LibresFormatRegisterFailedWithMsg
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.register_failed_with_msg ?: baseLocale.register_failed_with_msg
    }

  public val username: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.username ?: baseLocale.username
    }

  public val username_rule: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.username_rule ?: baseLocale.username_rule
    }

  public val password_rule: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.password_rule ?: baseLocale.password_rule
    }

  public val password: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.password ?: baseLocale.password
    }

  public val confirm_to_modify: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.confirm_to_modify ?: baseLocale.confirm_to_modify
    }

  public val change_username_tip: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.change_username_tip ?: baseLocale.change_username_tip
    }

  /**
   * The count-related text here is a LibresFormatFindAccountAmount. Any number is passed in by the
   * caller through that format object, not read by this getter.
   */
  public val find_account_amount: LibresFormatFindAccountAmount
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.find_account_amount ?: baseLocale.find_account_amount
    }

  public val query_related_account: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.query_related_account ?: baseLocale.query_related_account
    }

  public val repeat_password: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.repeat_password ?: baseLocale.repeat_password
    }

  public val reset_password: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.reset_password ?: baseLocale.reset_password
    }

  public val email: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.email ?: baseLocale.email
    }

  public val please_input_validate_email: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.please_input_validate_email ?: baseLocale.please_input_validate_email
    }

  public val verify_code: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.verify_code ?: baseLocale.verify_code
    }

  public val please_input_verify_code: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.please_input_verify_code ?: baseLocale.please_input_verify_code
    }

  public val get_verify_code: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.get_verify_code ?: baseLocale.get_verify_code
    }

  public val error_verify_email: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.error_verify_email ?: baseLocale.error_verify_email
    }

  public val change_to_fingerprint: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.change_to_fingerprint ?: baseLocale.change_to_fingerprint
    }

  public val change_to_password: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.change_to_password ?: baseLocale.change_to_password
    }

  /**
   * This plain String and login_failed_empty_response further down are distinct properties. Each
   * reads its own member from the chosen locale.
   */
  public val login_failed_empty_result: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.login_failed_empty_result ?: baseLocale.login_failed_empty_result
    }

  public val login_failed_unknown_err: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.login_failed_unknown_err ?: baseLocale.login_failed_unknown_err
    }

  public val different_fingerprint: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.different_fingerprint ?: baseLocale.different_fingerprint
    }

  public val reset_password_failed: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.reset_password_failed ?: baseLocale.reset_password_failed
    }

  public val invite_code: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.invite_code ?: baseLocale.invite_code
    }

  public val please_input_invite_code: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.please_input_invite_code ?: baseLocale.please_input_invite_code
    }

  /**
   * confirm_cancel is a property of its own, separate from confirm and cancel above. Changing one
   * of those texts in a locale does not affect this one.
   */
  public val confirm_cancel: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.confirm_cancel ?: baseLocale.confirm_cancel
    }

  public val click_to_show_password: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.click_to_show_password ?: baseLocale.click_to_show_password
    }

  public val click_to_hide_password: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.click_to_hide_password ?: baseLocale.click_to_hide_password
    }

  public val validate_fingerprint_success: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.validate_fingerprint_success ?: baseLocale.validate_fingerprint_success
    }

  public val new_password: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.new_password ?: baseLocale.new_password
    }

  public val reset_fingerprint: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.reset_fingerprint ?: baseLocale.reset_fingerprint
    }

  public val reset_fingerprint_success: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.reset_fingerprint_success ?: baseLocale.reset_fingerprint_success
    }

  public val ai_cost_title: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.ai_cost_title ?: baseLocale.ai_cost_title
    }

  public val select_date: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.select_date ?: baseLocale.select_date
    }

  public val search: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.search ?: baseLocale.search
    }

  public val search_model_name: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.search_model_name ?: baseLocale.search_model_name
    }

  public val sort: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.sort ?: baseLocale.sort
    }

  public val sort_by_date: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.sort_by_date ?: baseLocale.sort_by_date
    }

  public val sort_by_cost: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.sort_by_cost ?: baseLocale.sort_by_cost
    }

  public val sort_by_tokens: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.sort_by_tokens ?: baseLocale.sort_by_tokens
    }

  public val sort_ascending: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.sort_ascending ?: baseLocale.sort_ascending
    }

  public val sort_descending: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.sort_descending ?: baseLocale.sort_descending
    }

  /**
   * This returns the locale's LibresFormatSortPattern. The sort_by and
   * sort_ascending/sort_descending Strings above are resolved separately, so a caller combining
   * them performs one lookup for each.
   */
  public val sort_pattern: LibresFormatSortPattern
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.sort_pattern ?: baseLocale.sort_pattern
    }

  /**
   * This is a format object for token counts, taken from the same locale the language code selects
   * for every other property at that moment.
   */
  public val token_count: LibresFormatTokenCount
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.token_count ?: baseLocale.token_count
    }

  /**
   * This returns LibresFormatCostType from the matched locale or from StringsZh.
   */
  public val cost_type: LibresFormatCostType
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.cost_type ?: baseLocale.cost_type
    }

  public val load_failed: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.load_failed ?: baseLocale.load_failed
    }

  public val retry: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.retry ?: baseLocale.retry
    }

  public val click_to_start_game: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.click_to_start_game ?: baseLocale.click_to_start_game
    }

  /**
   * This is a format object for the memory-game countdown. Because the language is read on each
   * access, a caller that reads it again on every tick picks up a language change mid-countdown.
   */
  public val countdown_in_memory_game: LibresFormatCountdownInMemoryGame
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.countdown_in_memory_game ?: baseLocale.countdown_in_memory_game
    }

  /**
   * This combines countdown and lives into one LibresFormatMemoryGameCountdownAndLives. It is
   * distinct from countdown_in_memory_game above, and each is resolved independently.
   */
  public val memory_game_countdown_and_lives: LibresFormatMemoryGameCountdownAndLives
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.memory_game_countdown_and_lives ?: baseLocale.memory_game_countdown_and_lives
    }

  /**
   * The input-game countdown follows the same format-object path as the other countdown
   * properties.
   */
  public val input_game_countdown: LibresFormatInputGameCountdown
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.input_game_countdown ?: baseLocale.input_game_countdown
    }

  public val password_reset_success: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.password_reset_success ?: baseLocale.password_reset_success
    }

  public val cannot_open_browser_or_play_store: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.cannot_open_browser_or_play_store ?: baseLocale.cannot_open_browser_or_play_store
    }

  /**
   * This plain String, like its neighbours, falls back to the StringsZh member whenever the code
   * is neither "en" nor "zh".
   */
  public val no_available_google_account: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.no_available_google_account ?: baseLocale.no_available_google_account
    }

  public val user_cancelled_login: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.user_cancelled_login ?: baseLocale.user_cancelled_login
    }

  public val google_play_services_unavailable: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.google_play_services_unavailable ?: baseLocale.google_play_services_unavailable
    }

  /**
   * This is one of several Google login failure formats. Each of google_login_failed_with_message,
   * google_login_failed_with_it_error_msg and google_login_failed_with_it_message is a separate
   * member with its own LibresFormat type.
   */
  public val google_login_failed_with_message: LibresFormatGoogleLoginFailedWithMessage
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.google_login_failed_with_message ?: baseLocale.google_login_failed_with_message
    }

  /**
   * This returns LibresFormatUnexpectedErrorDuringLogin from the chosen locale. Callers supply the
   * error details when formatting it.
   */
  public val unexpected_error_during_login: LibresFormatUnexpectedErrorDuringLogin
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.unexpected_error_during_login ?: baseLocale.unexpected_error_during_login
    }

  /**
   * This plain String has the same shape as login_failed_empty_result above but is read from a
   * different member of the locale.
   */
  public val login_failed_empty_response: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.login_failed_empty_response ?: baseLocale.login_failed_empty_response
    }

  public val google_login_failed_with_it_error_msg: LibresFormatGoogleLoginFailedWithItErrorMsg
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.google_login_failed_with_it_error_msg ?: baseLocale.google_login_failed_with_it_error_msg
    }

  /**
   * This is the last of the Google failure formats, chosen by the same exact-match lookup on the
   * current language code.
   */
  public val google_login_failed_with_it_message: LibresFormatGoogleLoginFailedWithItMessage
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.google_login_failed_with_it_message ?: baseLocale.google_login_failed_with_it_message
    }

  /**
   * This is the final property. Like every getter above, it reads the language code, tries the map
   * and falls back to StringsZh.
   */
  public val google_login: String
    get() {
      val language = getCurrentLanguageCode()

      return locales[language]?.google_login ?: baseLocale.google_login
    }
}
