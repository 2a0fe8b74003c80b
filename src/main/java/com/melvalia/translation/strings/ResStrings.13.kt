package com.melvalia.translation.strings

import androidx.compose.runtime.internal.StabilityInferred
import io.github.skeptick.libres.strings.currentLanguageCode

// Each getter looks up the current language in the locale map and falls back to the
// base locale when no value is found.
@StabilityInferred(parameters = 0)
public class ResStrings {

  /**
   * The class holds no state of its own and every getter reads only these shared values. Any two
   * ResStrings instances therefore return the same text.
   */
  public companion object {
    /**
     * This is the last resort for every key. Each getter returns its member here without a null
     * check against a non-null return type, so every key must have a value in StringsZh.
     */
    private val baseLocale: StringsZh = StringsZh

    /**
     * Keyed by the value currentLanguageCode returns. With no entries, every lookup below misses
     * and each getter returns the StringsZh value. A language is used only once its code is added
     * here as a key.
     */
    private val locales: Map<String, Strings> = mapOf()
  }

  /**
   * Every getter has the same three steps, and a new key needs the same shape: look up the current
   * locale, return its value if non-null, otherwise return the base value. The language code is
   * read on each access rather than cached. A caller that stores the returned text keeps the old
   * language after a switch.
   */
  public val error_occurred: String
    get() {
      // This is null both when the code has no map entry and when the entry has null for this key.
      // Fallback is therefore per key, so a partly filled locale still shows base text for its
      // gaps.
      val currentString = locales[currentLanguageCode]?.error_occurred 
      // Only null falls through. An empty string from the current locale is non-null and is
      // returned as is.
      if (currentString != null) {
          return currentString
      }
      return baseLocale.error_occurred
  }

  public val completed: String
    get() {
      val currentString = locales[currentLanguageCode]?.completed 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.completed
  }

  public val deselect_all: String
    get() {
      val currentString = locales[currentLanguageCode]?.deselect_all 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.deselect_all
  }

  /**
   * This returns a LibresFormatTranslateSelectedCount object rather than plain text. The same
   * per-key fallback decides which locale's object is returned.
   */
  public val translate_selected_count: LibresFormatTranslateSelectedCount
    get() {
      val currentString = locales[currentLanguageCode]?.translate_selected_count 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.translate_selected_count
  }

  public val comic_colorize_selected_count: LibresFormatComicColorizeSelectedCount
    get() {
      val currentString = locales[currentLanguageCode]?.comic_colorize_selected_count 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.comic_colorize_selected_count
  }

  /**
   * This is also a format object rather than a String. The null check and fallback work the same
   * way as for the plain-text keys.
   */
  public val comic_colorize_and_translate_selected_count:
      LibresFormatComicColorizeAndTranslateSelectedCount
    get() {
      val currentString = locales[currentLanguageCode]?.comic_colorize_and_translate_selected_count
       
      if (currentString != null) {
          return currentString
      }
      return baseLocale.comic_colorize_and_translate_selected_count
  }

  public val auto_colorize: String
    get() {
      val currentString = locales[currentLanguageCode]?.auto_colorize 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.auto_colorize
  }

  /**
   * This is a format object like the count keys above. A locale missing it gets the StringsZh
   * object, not a String.
   */
  public val comic_coloring_reference_image: LibresFormatComicColoringReferenceImage
    get() {
      val currentString = locales[currentLanguageCode]?.comic_coloring_reference_image 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.comic_coloring_reference_image
  }

  public val comic_coloring_reference_image_short:
      LibresFormatComicColoringReferenceImageShort
    get() {
      val currentString = locales[currentLanguageCode]?.comic_coloring_reference_image_short 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.comic_coloring_reference_image_short
  }

  public val mark_as_no_translation_needed: String
    get() {
      val currentString = locales[currentLanguageCode]?.mark_as_no_translation_needed 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.mark_as_no_translation_needed
  }

  public val transtation_comic_translation: String
    get() {
      val currentString = locales[currentLanguageCode]?.transtation_comic_translation 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.transtation_comic_translation
  }

  public val ai_edit_image: String
    get() {
      val currentString = locales[currentLanguageCode]?.ai_edit_image 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.ai_edit_image
  }

  public val edit_basics: String
    get() {
      val currentString = locales[currentLanguageCode]?.edit_basics 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.edit_basics
  }

  public val original_image: String
    get() {
      val currentString = locales[currentLanguageCode]?.original_image 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.original_image
  }

  public val translated_image: String
    get() {
      val currentString = locales[currentLanguageCode]?.translated_image 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.translated_image
  }

  public val edit_instruction: String
    get() {
      val currentString = locales[currentLanguageCode]?.edit_instruction 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.edit_instruction
  }

  public val example_change_boy_hair_to_gold: String
    get() {
      val currentString = locales[currentLanguageCode]?.example_change_boy_hair_to_gold 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.example_change_boy_hair_to_gold
  }

  public val example_use_classical_chinese_translation: String
    get() {
      val currentString = locales[currentLanguageCode]?.example_use_classical_chinese_translation 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.example_use_classical_chinese_translation
  }

  public val quick_commands: String
    get() {
      val currentString = locales[currentLanguageCode]?.quick_commands 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.quick_commands
  }

  public val complete: String
    get() {
      val currentString = locales[currentLanguageCode]?.complete 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.complete
  }

  public val no_quick_commands_yet: String
    get() {
      val currentString = locales[currentLanguageCode]?.no_quick_commands_yet 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.no_quick_commands_yet
  }

  public val start_editing: String
    get() {
      val currentString = locales[currentLanguageCode]?.start_editing 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.start_editing
  }

  public val use_classical_chinese_translation: String
    get() {
      val currentString = locales[currentLanguageCode]?.use_classical_chinese_translation 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.use_classical_chinese_translation
  }

  public val transform_to_marvel_style_and_translate_to_chinese: String
    get() {
      val currentString = locales[currentLanguageCode]?.transform_to_marvel_style_and_translate_to_chinese 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.transform_to_marvel_style_and_translate_to_chinese
  }

  public val change_male_protagonist_hair_to_gold_and_translate_to_chinese: String
    get() {
      val currentString = locales[currentLanguageCode]?.change_male_protagonist_hair_to_gold_and_translate_to_chinese 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.change_male_protagonist_hair_to_gold_and_translate_to_chinese
  }

  public val translate_to_english_and_adjust_to_american_comic_style: String
    get() {
      val currentString = locales[currentLanguageCode]?.translate_to_english_and_adjust_to_american_comic_style 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.translate_to_english_and_adjust_to_american_comic_style
  }

  public val translate_to_japanese_and_keep_original_style: String
    get() {
      val currentString = locales[currentLanguageCode]?.translate_to_japanese_and_keep_original_style 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.translate_to_japanese_and_keep_original_style
  }

  public val change_male_hair_to_gold: String
    get() {
      val currentString = locales[currentLanguageCode]?.change_male_hair_to_gold 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.change_male_hair_to_gold
  }

  public val make_font_cuter: String
    get() {
      val currentString = locales[currentLanguageCode]?.make_font_cuter 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.make_font_cuter
  }

  public val transform_to_marvel_style: String
    get() {
      val currentString = locales[currentLanguageCode]?.transform_to_marvel_style 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.transform_to_marvel_style
  }

  public val adjust_to_dark_style: String
    get() {
      val currentString = locales[currentLanguageCode]?.adjust_to_dark_style 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.adjust_to_dark_style
  }

  public val make_picture_brighter: String
    get() {
      val currentString = locales[currentLanguageCode]?.make_picture_brighter 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.make_picture_brighter
  }

  public val deselect: String
    get() {
      val currentString = locales[currentLanguageCode]?.deselect 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.deselect
  }

  public val select: String
    get() {
      val currentString = locales[currentLanguageCode]?.select 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.select
  }

  public val to_be_translated: String
    get() {
      val currentString = locales[currentLanguageCode]?.to_be_translated 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.to_be_translated
  }

  /**
   * This returns a format object. The fallback can pair base-locale format objects with
   * current-locale plain strings on the same screen when a locale fills only some keys.
   */
  public val incorrect_translation: LibresFormatIncorrectTranslation
    get() {
      val currentString = locales[currentLanguageCode]?.incorrect_translation 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.incorrect_translation
  }

  public val enter_game_theme: String
    get() {
      val currentString = locales[currentLanguageCode]?.enter_game_theme 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.enter_game_theme
  }

  public val example_daily_greetings_travel_food: String
    get() {
      val currentString = locales[currentLanguageCode]?.example_daily_greetings_travel_food 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.example_daily_greetings_travel_food
  }

  public val generate_and_start: String
    get() {
      val currentString = locales[currentLanguageCode]?.generate_and_start 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.generate_and_start
  }

  public val waiting_time_too_long: String
    get() {
      val currentString = locales[currentLanguageCode]?.waiting_time_too_long 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.waiting_time_too_long
  }

  public val upgrade_to_member_parallel_translation: String
    get() {
      val currentString = locales[currentLanguageCode]?.upgrade_to_member_parallel_translation 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.upgrade_to_member_parallel_translation
  }

  public val local: String
    get() {
      val currentString = locales[currentLanguageCode]?.local 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.local
  }

  /**
   * This is a format object like the others. Which locale's object is returned depends only on the
   * map lookup, never on anything passed to it later.
   */
  public val price_yuan: LibresFormatPriceYuan
    get() {
      val currentString = locales[currentLanguageCode]?.price_yuan 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.price_yuan
  }

  /**
   * This is the last key. Any key added to Strings needs a matching getter here with the same
   * name, or it cannot be reached through this class.
   */
  public val page_number_page: LibresFormatPageNumberPage
    get() {
      val currentString = locales[currentLanguageCode]?.page_number_page 
      if (currentString != null) {
          return currentString
      }
      return baseLocale.page_number_page
  }
}
