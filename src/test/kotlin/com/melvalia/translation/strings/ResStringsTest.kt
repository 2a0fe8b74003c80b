/*
 * Checks ResStrings against the global libres currentLanguageCode: "en" and "zh" pick their own
 * tables, an unknown code gives the Chinese text, and format fills placeholders in order. The code
 * is shared state, so it is saved when each instance is built and restored after every test.
 */
package com.melvalia.translation.strings

import io.github.skeptick.libres.strings.currentLanguageCode
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals

class ResStringsTest {
    private val savedCode = currentLanguageCode

    @AfterTest
    fun restoreLanguage() {
        currentLanguageCode = savedCode
    }

    @Test
    fun textsFollowTheLanguage() {
        currentLanguageCode = "en"
        val en = ResStrings.create_project
        currentLanguageCode = "zh"
        val zh = ResStrings.create_project
        assertEquals(StringsEn.create_project, en)
        assertEquals(StringsZh.create_project, zh)
        assertNotEquals(en, zh)
    }

    @Test
    fun unknownLanguageFallsBackToChinese() {
        currentLanguageCode = "fr"
        assertEquals(StringsZh.create_project, ResStrings.create_project)
    }

    @Test
    fun templateFillsArgumentsInOrder() {
        currentLanguageCode = "en"
        // The same arguments land in the same order in both languages.
        assertEquals("Compression complete: 3 succeeded, 1 failed", ResStrings.compress_complete_summary.format("3", "1"))
        currentLanguageCode = "zh"
        assertEquals("压缩完成：成功 3 张，失败 1 张", ResStrings.compress_complete_summary.format("3", "1"))
    }
}
