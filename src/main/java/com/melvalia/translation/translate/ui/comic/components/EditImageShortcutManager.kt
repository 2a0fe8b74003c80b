/*
 * Keeps two user-editable shortcut lists, one for original images and one for translated images,
 * stored as JSON strings in the data saver. Reads fall back to built-in resource-string defaults
 * and write those defaults on first access. Each edit reads the current list, changes it in memory
 * and writes the whole list back.
 */
package com.melvalia.translation.translate.ui.comic.components

import com.melvalia.data_saver.core.DataSaverInterface
import com.melvalia.translation.helper.JsonX
import com.melvalia.translation.helper.dataSaverUtils
import com.melvalia.translation.strings.ResStrings

object EditImageShortcutManager {

    private const val KEY_ORIGINAL_SHORTCUTS = "comic_edit_shortcuts_original"
    private const val KEY_TRANSLATED_SHORTCUTS = "comic_edit_shortcuts_translated"

    private val kv: DataSaverInterface = dataSaverUtils

    private val defaultOriginalShortcuts = listOf(
        ResStrings.use_classical_chinese_translation,
        ResStrings.transform_to_marvel_style_and_translate_to_chinese,
        ResStrings.change_male_protagonist_hair_to_gold_and_translate_to_chinese,
        ResStrings.translate_to_english_and_adjust_to_american_comic_style,
        ResStrings.translate_to_japanese_and_keep_original_style
    )

    private val defaultTranslatedShortcuts = listOf(
        ResStrings.change_male_hair_to_gold,
        ResStrings.make_font_cuter,
        ResStrings.transform_to_marvel_style,
        ResStrings.adjust_to_dark_style,
        ResStrings.make_picture_brighter
    )

    fun getOriginalShortcuts(): List<String> {
        return getShortcuts(KEY_ORIGINAL_SHORTCUTS, defaultOriginalShortcuts)
    }

    fun getTranslatedShortcuts(): List<String> {
        return getShortcuts(KEY_TRANSLATED_SHORTCUTS, defaultTranslatedShortcuts)
    }

    /**
     * An empty stored string means nothing has been saved yet, so the defaults are written and
     * returned. A value that fails to parse also returns the defaults but leaves the stored value
     * unchanged.
     */
    private fun getShortcuts(key: String, defaultList: List<String>): List<String> {
        return try {
            val jsonStr = kv.readData(key, "")
            if (jsonStr.isEmpty()) {
                // Save and return defaults if no saved list
                saveShortcuts(key, defaultList)
                defaultList
            } else {
                JsonX.formatter.decodeFromString<List<String>>(jsonStr)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            defaultList
        }
    }

    /**
     * Errors are only logged, so a failed save keeps the previous value and the caller gets no
     * signal.
     */
    private fun saveShortcuts(key: String, shortcuts: List<String>) {
        try {
            val jsonStr = JsonX.formatter.encodeToString(shortcuts)
            kv.saveData(key, jsonStr)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the first equal entry and inserts it at index 0, so [a, b, c] with c becomes [c, a,
     * b]. A shortcut that is not in the list is simply added at the front.
     */
    fun moveShortcutToFirst(shortcut: String, isOriginal: Boolean) {
        val key = if (isOriginal) KEY_ORIGINAL_SHORTCUTS else KEY_TRANSLATED_SHORTCUTS
        val defaultList = if (isOriginal) defaultOriginalShortcuts else defaultTranslatedShortcuts

        val currentList = getShortcuts(key, defaultList).toMutableList()
        currentList.remove(shortcut)
        currentList.add(0, shortcut)

        saveShortcuts(key, currentList)
    }

    /**
     * Removing the last entry stores "[]", which is not empty, so the list stays empty and does
     * not revert to the defaults.
     */
    fun removeShortcut(shortcut: String, isOriginal: Boolean) {
        val key = if (isOriginal) KEY_ORIGINAL_SHORTCUTS else KEY_TRANSLATED_SHORTCUTS
        val defaultList = if (isOriginal) defaultOriginalShortcuts else defaultTranslatedShortcuts

        val currentList = getShortcuts(key, defaultList).toMutableList()
        currentList.remove(shortcut)

        saveShortcuts(key, currentList)
    }

    fun resetToDefault() {
        saveShortcuts(KEY_ORIGINAL_SHORTCUTS, defaultOriginalShortcuts)
        saveShortcuts(KEY_TRANSLATED_SHORTCUTS, defaultTranslatedShortcuts)
    }
}
