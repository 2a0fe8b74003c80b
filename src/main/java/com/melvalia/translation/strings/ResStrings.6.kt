package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.currentLanguageCode

// Localized strings for the current language, falling back to the base locale.
object ResStrings {
  /**
   * Fallback for every getter when the current language code has no entry in locales, or when that
   * entry's value for a key is null. The getters return non-null String, so these base values can
   * never be null.
   */
  private val baseLocale = StringsZh
  // Filled in the object's init block.
  private val locales: Map<String, Strings>

  // @formatter:off
  val setting_app_preference : String get() = locales[currentLanguageCode]?.setting_app_preference ?: baseLocale.setting_app_preference
  /**
   * Each getter reads currentLanguageCode on every access, so a language switch shows up on the
   * next read. Copying a result into a stored val keeps it in the language that was active when it
   * was copied.
   */
  val recommendation_app : String get() = locales[currentLanguageCode]?.recommendation_app ?: baseLocale.recommendation_app
  val developer_mode : String get() = locales[currentLanguageCode]?.developer_mode ?: baseLocale.developer_mode
  val setting_base_url : String get() = locales[currentLanguageCode]?.setting_base_url ?: baseLocale.setting_base_url
  val open_developer_mode : String get() = locales[currentLanguageCode]?.open_developer_mode ?: baseLocale.open_developer_mode
  val too_large_image : String get() = locales[currentLanguageCode]?.too_large_image ?: baseLocale.too_large_image
  val developer : String get() = locales[currentLanguageCode]?.developer ?: baseLocale.developer
  val discussion : String get() = locales[currentLanguageCode]?.discussion ?: baseLocale.discussion
  val contact_developer_via_email : String get() = locales[currentLanguageCode]?.contact_developer_via_email ?: baseLocale.contact_developer_via_email
  val more_about : String get() = locales[currentLanguageCode]?.more_about ?: baseLocale.more_about
  val user_agreement : String get() = locales[currentLanguageCode]?.user_agreement ?: baseLocale.user_agreement
  val model_register_information : String get() = locales[currentLanguageCode]?.model_register_information ?: baseLocale.model_register_information
  val join_qq_group_description : String get() = locales[currentLanguageCode]?.join_qq_group_description ?: baseLocale.join_qq_group_description
  val contact_developer_via_email_description : String
      get() = locales[currentLanguageCode]?.contact_developer_via_email_description ?: baseLocale.contact_developer_via_email_description
  val contact_developer_via_qq : String get() = locales[currentLanguageCode]?.contact_developer_via_qq ?: baseLocale.contact_developer_via_qq
  val contact_developer_via_qq_description : String
      get() = locales[currentLanguageCode]?.contact_developer_via_qq_description ?: baseLocale.contact_developer_via_qq_description
  val source_code_description : String get() = locales[currentLanguageCode]?.source_code_description ?: baseLocale.source_code_description
  val build_type : String get() = locales[currentLanguageCode]?.build_type ?: baseLocale.build_type
  val history : String get() = locales[currentLanguageCode]?.history ?: baseLocale.history
  val no_history : String get() = locales[currentLanguageCode]?.no_history ?: baseLocale.no_history
  val logout : String get() = locales[currentLanguageCode]?.logout ?: baseLocale.logout
  val join_group_tip_p1 : String get() = locales[currentLanguageCode]?.join_group_tip_p1 ?: baseLocale.join_group_tip_p1
  val join_group_tip_p2 : String get() = locales[currentLanguageCode]?.join_group_tip_p2 ?: baseLocale.join_group_tip_p2
  val my_description : String get() = locales[currentLanguageCode]?.my_description ?: baseLocale.my_description
  val generate_invite_code : String get() = locales[currentLanguageCode]?.generate_invite_code ?: baseLocale.generate_invite_code
  val invite_code : String get() = locales[currentLanguageCode]?.invite_code ?: baseLocale.invite_code
  val invited_users : String get() = locales[currentLanguageCode]?.invited_users ?: baseLocale.invited_users
  val ok : String get() = locales[currentLanguageCode]?.ok ?: baseLocale.ok
  val retry : String get() = locales[currentLanguageCode]?.retry ?: baseLocale.retry
  val copied_to_clipboard : String get() = locales[currentLanguageCode]?.copied_to_clipboard ?: baseLocale.copied_to_clipboard
  val screenshot_failed : String get() = locales[currentLanguageCode]?.screenshot_failed ?: baseLocale.screenshot_failed


  /**
   * Behaves the same as the one-line getters above. The base text is used both when no locale
   * matches and when the matched locale's value is null. For example, if "en" has no entry in
   * locales, this returns the StringsZh text.
   */
  val err_speaking: String
    get() {
      // Read once, so the null check and the field access use the same entry even if
      // currentLanguageCode changes in between.
      val locale = locales[currentLanguageCode]
      if(locale != null){
        // The fallback applies to this key alone, so one missing translation still yields the base
        // text while the other keys stay in the matched language.
        return locale.err_speaking ?: baseLocale.err_speaking
      }else{
        // Reached for an unset or unknown language code, since neither case has an entry in
        // locales.
        return baseLocale.err_speaking
      }
    }

  val translating: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.translating ?: baseLocale.translating
      }else{
        return baseLocale.translating
      }
    }

  val release_to_delete: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.release_to_delete ?: baseLocale.release_to_delete
      }else{
        return baseLocale.release_to_delete
      }
    }

  val remove_float_window: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.remove_float_window ?: baseLocale.remove_float_window
      }else{
        return baseLocale.remove_float_window
      }
    }

  val tip_grant_float_window_permission: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.tip_grant_float_window_permission ?: baseLocale.tip_grant_float_window_permission
      }else{
        return baseLocale.tip_grant_float_window_permission
      }
    }

  val go_to_grant: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.go_to_grant ?: baseLocale.go_to_grant
      }else{
        return baseLocale.go_to_grant
      }
    }

  val transtation_floating_window: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.transtation_floating_window ?: baseLocale.transtation_floating_window
      }else{
        return baseLocale.transtation_floating_window
      }
    }

  val oops: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.oops ?: baseLocale.oops
      }else{
        return baseLocale.oops
      }
    }

  val describe_your_operation: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.describe_your_operation ?: baseLocale.describe_your_operation
      }else{
        return baseLocale.describe_your_operation
      }
    }

  val your_contact: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.your_contact ?: baseLocale.your_contact
      }else{
        return baseLocale.your_contact
      }
    }

  val tip_app_crash: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.tip_app_crash ?: baseLocale.tip_app_crash
      }else{
        return baseLocale.tip_app_crash
      }
    }

  val err_send_crash_report: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.err_send_crash_report ?: baseLocale.err_send_crash_report
      }else{
        return baseLocale.err_send_crash_report
      }
    }

  val save_screenshot_success: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.save_screenshot_success ?: baseLocale.save_screenshot_success
      }else{
        return baseLocale.save_screenshot_success
      }
    }

  val click_to_generate: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.click_to_generate ?: baseLocale.click_to_generate
      }else{
        return baseLocale.click_to_generate
      }
    }

  val low_price_promotion: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.low_price_promotion ?: baseLocale.low_price_promotion
      }else{
        return baseLocale.low_price_promotion
      }
    }

  val nearly: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.nearly ?: baseLocale.nearly
      }else{
        return baseLocale.nearly
      }
    }

  val price_per_day: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.price_per_day ?: baseLocale.price_per_day
      }else{
        return baseLocale.price_per_day
      }
    }

  val beian: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.beian ?: baseLocale.beian
      }else{
        return baseLocale.beian
      }
    }

  val flashlight: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.flashlight ?: baseLocale.flashlight
      }else{
        return baseLocale.flashlight
      }
    }

  val delete_this_history: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.delete_this_history ?: baseLocale.delete_this_history
      }else{
        return baseLocale.delete_this_history
      }
    }

  val failed_to_load_image: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.failed_to_load_image ?: baseLocale.failed_to_load_image
      }else{
        return baseLocale.failed_to_load_image
      }
    }

  val failed_to_crop_image: String
    get() {
      val locale = locales[currentLanguageCode]
      if(locale != null){
        return locale.failed_to_crop_image ?: baseLocale.failed_to_crop_image
      }else{
        return baseLocale.failed_to_crop_image
      }
    }

}
