/*
 * Builds the scrolling settings page inside CommonPage, with groups under SettingTitle headings
 * and SwitchItem rows bound straight to MutableState<Boolean> values in AppConfig. Each control
 * writes its new value into the same AppConfig state it reads, so a change shows on the next
 * recomposition with no save step here. The app language differs: a remembered local copy, seeded
 * from LocaleUtils, drives its selector, and changes are pushed to LocaleUtils. The last row
 * leaves the page through the controller from LocalNavController.
 */
package com.melvalia.translation.translate.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvalia.translation.AppConfig
import com.melvalia.translation.helper.LocalNavController
import com.melvalia.translation.helper.LocaleUtils
import com.melvalia.translation.helper.getLanguageCode
import com.melvalia.translation.helper.toast
import com.melvalia.translation.kmp.appCtx
import com.melvalia.translation.strings.ResStrings
import com.melvalia.translation.translate.Language
import com.melvalia.translation.translate.allLanguages
import com.melvalia.translation.translate.ui.TranslateScreen
import com.melvalia.translation.translate.ui.main.LanguageSelector
import com.melvalia.translation.translate.desktop.shortcut.DesktopShortcutSettings
import com.melvalia.translation.ui.CommonPage
import com.melvalia.translation.ui.FixedSizeIcon
import kotlin.math.roundToInt

/** The settings page: app language, translation defaults, the float window, and the model manager. */
@Composable
fun SettingScreen() {
    // Read here in composable scope, because the clickable lambda at the end runs outside
    // composition, where a CompositionLocal cannot be read.
    val navController = LocalNavController.current
    CommonPage(ResStrings.nav_settings) {
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            SettingTitle(ResStrings.setting_app_preference)
            // Seeded once each time this enters composition; after that only the selector below
            // changes it. Both selector lookups use first, which throws if the current code or any
            // supported code has no Language with that code.
            var appLanguage by remember { mutableStateOf(LocaleUtils.getLanguageCode()) }
            ListItem(
                headlineContent = { Text(ResStrings.app_language) },
                trailingContent = {
                    // The app languages are shown by the Language of the same code
                    LanguageSelector(
                        Language.entries.first { it.code == appLanguage },
                        LocaleUtils.supportedLanguages.map { code -> Language.entries.first { it.code == code } }
                    ) { language ->
                        if (language.code != appLanguage) {
                            // Reached only when the pick differs from the shown language, so
                            // picking the same one neither writes to LocaleUtils nor shows the
                            // toast; the local state is set first so the selector shows the new
                            // pick.
                            appLanguage = language.code
                            LocaleUtils.setLanguageCode(language.code)
                            appCtx.toast(ResStrings.app_language_changed_tip)
                        }
                    }
                }
            )

            SettingTitle(ResStrings.setting_translate)
            ListItem(
                headlineContent = { Text(ResStrings.default_target_language) },
                trailingContent = {
                    LanguageSelector(AppConfig.sDefaultTargetLanguage.value, allLanguages) {
                        AppConfig.sDefaultTargetLanguage.value = it
                    }
                }
            )
            SwitchItem(
                ResStrings.auto_correct_translation_language,
                AppConfig.sAutoCorrectTranslationLanguage,
                ResStrings.auto_correct_translation_language_desc
            )

            SettingTitle(ResStrings.float_window)
            SwitchItem(ResStrings.float_window_auto_translate, AppConfig.sFloatWindowAutoTranslate)
            // Delegates to the AppConfig state: reading it subscribes this composable, and
            // assigning writes back into AppConfig.
            var countdownSeconds by AppConfig.sFloatWindowCountdownSeconds
            // The slider's range 1..10 with 8 steps gives 10 stops, one per whole second, so
            // roundToInt only removes float drift, e.g. 3.9999 becomes 4. It is disabled while
            // float window auto-translate is off, but the stored seconds stay as they are.
            ListItem(
                headlineContent = { Text("${ResStrings.float_window_countdown}: ${countdownSeconds}s") },
                supportingContent = {
                    Slider(
                        value = countdownSeconds.toFloat(),
                        onValueChange = { countdownSeconds = it.roundToInt() },
                        valueRange = 1f..10f,
                        steps = 8,
                        enabled = AppConfig.sFloatWindowAutoTranslate.value
                    )
                }
            )

            DesktopShortcutSettings()

            // The whole row is clickable and navigates to the model manager route; the arrow has a
            // null content description.
            ListItem(
                headlineContent = { Text(ResStrings.model_manager) },
                trailingContent = { FixedSizeIcon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null) },
                modifier = Modifier.clickable { navController.navigate(TranslateScreen.ModelManagerScreen.route) }
            )
        }
    }
}

@Composable
private fun SettingTitle(title: String) {
    Text(
        title,
        Modifier.padding(start = 16.dp, top = 16.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.titleSmall
    )
}

/**
 * A tap on the switch sets the state to the value the switch reports, and a tap on the row flips
 * it, so both write the same state. A null desc passes null as supportingContent, so no supporting
 * line is shown.
 */
@Composable
private fun SwitchItem(title: String, state: MutableState<Boolean>, desc: String? = null) {
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = desc?.let { { Text(it) } },
        trailingContent = { Switch(checked = state.value, onCheckedChange = { state.value = it }) },
        modifier = Modifier.clickable { state.value = !state.value }
    )
}
