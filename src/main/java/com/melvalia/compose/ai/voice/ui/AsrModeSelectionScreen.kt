/*
 * Builds the settings screen shown before a session starts. Each control reads from uiState or
 * from view model properties and writes back through vm setters, so this screen holds almost no
 * state of its own. Translation settings appear only in the with-translation mode. The start
 * button switches the view model to the recording page and then starts recording. ModelSelector,
 * ModelMenu and TranslationStrategyDialog are internal so the recording screen can reuse them; the
 * model list is collected from ModelManager's enabled-models flow.
 */
package com.melvalia.compose.ai.voice.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.utils.ModelManager
import com.melvalia.compose.ai.voice.viewmodel.AsrMode
import com.melvalia.compose.ai.voice.viewmodel.AsrUiState
import com.melvalia.compose.ai.voice.viewmodel.AsrViewModel
import com.melvalia.compose.ai.voice.viewmodel.TranslationMode
import com.melvalia.translation.ai.strings.ResStrings
import com.melvalia.translation.getAppSettings
import com.melvalia.translation.translate.allLanguages
import com.melvalia.translation.ui.CommonPage

/**
 * 设置页：模式、模型、翻译配置、上下文、声音来源，然后开始
 */
@Composable
fun ModeSelectionScreen(vm: AsrViewModel, uiState: AsrUiState) {
    // The dialog flag lives outside CommonPage, and the dialog is drawn after the page so it sits
    // on top of the scrolling content.
    var showStrategyDialog by remember { mutableStateOf(false) }
    CommonPage(title = ResStrings.asr_title) {
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(ResStrings.select_work_mode_to_start_experience, style = MaterialTheme.typography.titleMedium)
            // Each card's selected state comes from uiState.mode, so a click only takes effect
            // once the view model publishes the new mode.
            ModeCard(ResStrings.asr_mode_asr_only, ResStrings.real_time_speech_to_text_conversion, uiState.mode == AsrMode.ASR_ONLY) {
                vm.setMode(AsrMode.ASR_ONLY)
            }
            ModeCard(ResStrings.asr_mode_with_translation, ResStrings.real_time_translation_while_recognition, uiState.mode == AsrMode.ASR_WITH_TRANSLATION) {
                vm.setMode(AsrMode.ASR_WITH_TRANSLATION)
            }

            // The selector shows the current model's name, or a prompt when no model is chosen.
            SectionTitle(ResStrings.asr_model_selection)
            ModelSelector(uiState.selectedModel) { vm.setModel(it) }

            // Target language, reverse translation and strategy are shown only in translation
            // mode. Their values stay in the view model when the section is hidden.
            if (uiState.mode == AsrMode.ASR_WITH_TRANSLATION) {
                SectionTitle(ResStrings.translation_configuration)
                // 目标语言
                var showLanguages by remember { mutableStateOf(false) }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f)) {
                        Text(ResStrings.asr_target_language)
                        Text(ResStrings.asr_target_language_hint, style = MaterialTheme.typography.bodySmall)
                    }
                    Box {
                        // The target language is read and written directly on vm rather than
                        // through uiState.
                        OutlinedButton(onClick = { showLanguages = true }) { Text(vm.targetLanguage.displayText) }
                        DropdownMenu(showLanguages, onDismissRequest = { showLanguages = false }) {
                            // Picking a language stores it and closes the menu in the same click.
                            allLanguages.forEach { language ->
                                DropdownMenuItem(text = { Text(language.displayText) }, onClick = {
                                    vm.targetLanguage = language
                                    showLanguages = false
                                })
                            }
                        }
                    }
                }
                // 反向翻译
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(ResStrings.asr_allow_reverse_translation)
                            Text(ResStrings.asr_allow_reverse_translation_hint, style = MaterialTheme.typography.bodySmall)
                        }
                        Switch(vm.allowReverseTranslation, onCheckedChange = { vm.allowReverseTranslation = it })
                    }
                    // The explanation animates in only while reverse translation is on.
                    AnimatedVisibility(vm.allowReverseTranslation, content = ComposableSingletonsModeSelectionScreen.reverseTranslationDescription)
                }
                // 翻译策略
                Row(Modifier.fillMaxWidth().clickable { showStrategyDialog = true }.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(ResStrings.translation_strategy, Modifier.weight(1f))
                    Text(uiState.translationMode.title, color = MaterialTheme.colorScheme.primary)
                }
            }

            // The context text is always visible, in both modes, and each keystroke goes to
            // setContextConfig.
            OutlinedTextField(
                value = uiState.contextConfig,
                onValueChange = { vm.setContextConfig(it) },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(ResStrings.asr_context_config) },
                placeholder = ComposableSingletonsModeSelectionScreen.contextHintPlaceholder,
                minLines = 2
            )

            // The audio source picker is the same composable used elsewhere, driven by the same
            // uiState.
            AudioInputModeMenu(vm, uiState)

            // The custom key fields appear only when the app setting supportCustomAsrVolcKey
            // allows it. Otherwise volcAppId and volcAccessKey keep whatever value the view model
            // already holds.
            if (getAppSettings().supportCustomAsrVolcKey) {
                SectionTitle(ResStrings.asr_api_config)
                Text(ResStrings.asr_custom_api_description, style = MaterialTheme.typography.bodySmall)
                OutlinedTextField(
                    value = vm.volcAppId,
                    onValueChange = { vm.volcAppId = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = ComposableSingletonsModeSelectionScreen.volcAppIdLabel,
                    placeholder = ComposableSingletonsModeSelectionScreen.volcAppIdPlaceholder,
                    singleLine = true
                )
                OutlinedTextField(
                    value = vm.volcAccessKey,
                    onValueChange = { vm.volcAccessKey = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = ComposableSingletonsModeSelectionScreen.volcAccessKeyLabel,
                    placeholder = ComposableSingletonsModeSelectionScreen.volcAccessKeyPlaceholder,
                    singleLine = true
                )
            }

            // The page is switched first and recording started second, so the recording screen is
            // showing while the connection is made.
            Button(onClick = {
                vm.setPage(false)
                vm.startRecording()
            }, modifier = Modifier.fillMaxWidth()) {
                Text(ResStrings.asr_start_recording)
            }
        }
    }
    // Choosing a strategy updates the mode immediately. Only the dialog's close button clears
    // showStrategyDialog.
    if (showStrategyDialog) {
        TranslationStrategyDialog(uiState.translationMode, onSelect = { vm.setTranslationMode(it) }) { showStrategyDialog = false }
    }
}

/**
 * Small primary-coloured heading that separates the settings groups.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(text, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary)
}

/**
 * A selected card uses the primary container colour and an unselected one the secondary container
 * colour. AnimatedContent animates the trailing check mark when selected flips.
 */
@Composable
private fun ModeCard(title: String, description: String, selected: Boolean, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondaryContainer
        )
    ) {
        Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                Text(description, style = MaterialTheme.typography.bodySmall)
            }
            AnimatedContent(selected, content = ComposableSingletonsModeSelectionScreen.selectionCheck)
        }
    }
}

/**
 * 模型选择：启用的模型列表
 */
@Composable
internal fun ModelSelector(selected: Model?, onSelect: (Model) -> Unit) {
    // The menu-open flag is local to each selector instance. The chosen model goes straight to
    // onSelect, and the button label changes only when the caller passes a new selected model.
    var expanded by remember { mutableStateOf(false) }
    Box {
        OutlinedButton(onClick = { expanded = true }) { Text(selected?.name ?: ResStrings.please_select_model) }
        ModelMenu(expanded, onDismiss = { expanded = false }, onSelect = onSelect)
    }
}

@Composable
internal fun ModelMenu(expanded: Boolean, onDismiss: () -> Unit, onSelect: (Model) -> Unit) {
    // remember keeps one flow across recompositions. Until it first emits, the list is empty and
    // an opened menu has no items.
    val models by remember { ModelManager.getEnabledModels() }.collectAsState(emptyList())
    DropdownMenu(expanded, onDismissRequest = onDismiss) {
        // Each item reports the model and then closes the menu, so a single tap both selects and
        // dismisses.
        models.forEach { model ->
            DropdownMenuItem(text = { Text(model.name) }, onClick = {
                onSelect(model)
                onDismiss()
            })
        }
    }
}

/**
 * 翻译策略选择对话框，设置页和录音页共用
 */
@Composable
internal fun TranslationStrategyDialog(current: TranslationMode, onSelect: (TranslationMode) -> Unit, onDismiss: () -> Unit) {
    // Tapping a mode card calls onSelect but does not dismiss. The dialog closes only through the
    // close button or an outside dismiss, so several strategies can be tried in a row.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = ComposableSingletonsModeSelectionScreen.strategyDialogTitle,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Cards follow the declaration order of TranslationMode entries, and the current
                // mode is highlighted.
                TranslationMode.entries.forEach { mode ->
                    ModeCard(mode.title, mode.description, mode == current) { onSelect(mode) }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss, content = ComposableSingletonsModeSelectionScreen.closeButtonText) },
        dismissButton = ComposableSingletonsModeSelectionScreen.emptyContent
    )
}
