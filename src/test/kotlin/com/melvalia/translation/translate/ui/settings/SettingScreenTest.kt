/*
 * Checks that toggling the auto-correction switch on SettingScreen writes the new value to
 * settings.properties in the app's file directory, where the next start reads it. A fresh
 * DataSaverProperties over that file reads the key back. AppConfig is then set back to its earlier
 * value, because the setting is shared with other tests.
 */
package com.melvalia.translation.translate.ui.settings

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.compose.rememberNavController
import com.melvalia.data_saver.core.DataSaverProperties
import com.melvalia.translation.AppConfig
import com.melvalia.translation.helper.CacheManager
import com.melvalia.translation.helper.LocalNavController
import com.melvalia.translation.strings.ResStrings
import kotlin.test.Test
import kotlin.test.assertEquals

@OptIn(ExperimentalTestApi::class)
class SettingScreenTest {
    @Test
    fun autoCorrectionSwitchSurvivesARestart() = runComposeUiTest {
        setContent {
            CompositionLocalProvider(LocalNavController provides rememberNavController()) { SettingScreen() }
        }
        // The value is read before the click, so the test works from either starting state.
        val before = AppConfig.sAutoCorrectTranslationLanguage.value
        onNodeWithText(ResStrings.auto_correct_translation_language).performClick()
        waitForIdle()
        // A new store over the same file is what the next start reads
        val store = DataSaverProperties(CacheManager.fileDir.resolve("settings.properties"))
        // before also serves as the default for a missing key, so if the key was never written,
        // the read gives before and the check fails.
        assertEquals(!before, store.readData("auto_correct_translation_language", before))
        AppConfig.sAutoCorrectTranslationLanguage.value = before
    }
}
