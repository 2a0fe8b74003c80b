/*
 * A fixed list of languages, each with a numeric id, a language code and a localized display name.
 * The name is looked up from ResStrings on every read. allLanguages is the list of languages a
 * text can be translated into.
 */
package com.melvalia.translation.translate

import com.melvalia.translation.kmp.base.strings.ResStrings

/** A language the app translates from or to; id is stable across versions, code is ISO 639. */
enum class Language(val id: Int, val code: String) {
    /**
     * AUTO is left out of allLanguages, so it can only be chosen as a source language, never as a
     * target.
     */
    AUTO(0, "auto"),
    CHINESE(1, "zh"),
    ENGLISH(2, "en"),
    JAPANESE(3, "ja"),
    KOREAN(4, "ko"),
    FRENCH(5, "fr"),
    RUSSIAN(6, "ru"),
    GERMANY(7, "de"),
    /**
     * The code is three letters here, like CHINESE_YUE's, where most entries use two.
     */
    WENYANWEN(8, "lzh"),
    THAI(9, "th"),
    PORTUGUESE(10, "pt"),
    VIETNAMESE(11, "vi"),
    ITALIAN(12, "it"),
    CHINESE_YUE(13, "yue"),
    UYGHUR(14, "ug"),
    SPANISH(15, "es");

    /**
     * The name is read from ResStrings on each access, not stored. Because the when has no else
     * branch, a new entry will not compile until it gets a branch here.
     */
    val displayText: String
        get() = when (this) {
            AUTO -> ResStrings.language_auto
            CHINESE -> ResStrings.language_chinese
            ENGLISH -> ResStrings.language_english
            JAPANESE -> ResStrings.language_japanese
            KOREAN -> ResStrings.language_korean
            FRENCH -> ResStrings.language_french
            RUSSIAN -> ResStrings.language_russian
            GERMANY -> ResStrings.language_germany
            WENYANWEN -> ResStrings.language_wenyanwen
            THAI -> ResStrings.language_thai
            PORTUGUESE -> ResStrings.language_portuguese
            VIETNAMESE -> ResStrings.language_vietnamese
            ITALIAN -> ResStrings.language_italian
            CHINESE_YUE -> ResStrings.language_chinese_yue
            UYGHUR -> ResStrings.language_uyghur
            SPANISH -> ResStrings.language_spanish
        }
}

/** Every language a text can be translated to: all but AUTO. */
val allLanguages: List<Language> = Language.entries.filter { it != Language.AUTO }
