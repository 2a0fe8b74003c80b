/*
 * Shows the main translation page, driven entirely by MainViewModel. The language row, input
 * field, engine chips and buttons call its update and translate methods, and the list renders
 * vm.results as one card per engine. A launched effect also takes a text handed over from
 * elsewhere, loads it into the view model, and translates once engines are selected.
 */
package com.melvalia.translation.translate.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvalia.translation.helper.ClipBoardUtil
import com.melvalia.translation.helper.toast
import com.melvalia.translation.kmp.appCtx
import com.melvalia.translation.kmp.viewModel
import com.melvalia.translation.pendingTransConfig
import com.melvalia.translation.takeNeedToTransConfig
import com.melvalia.translation.strings.ResStrings
import com.melvalia.translation.translate.Language
import com.melvalia.translation.translate.allLanguages
import com.melvalia.translation.ui.CommonPage
import com.melvalia.translation.ui.FixedSizeIcon
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/** The main translation page: a text, its pair of languages, the engines, and a result per engine. */
@Composable
fun MainScreen() {
    val vm: MainViewModel = viewModel()
    // A text handed over by another page fills this one and is translated at once
    LaunchedEffect(Unit) {
        // Runs for as long as the page stays in composition. filterNotNull drops null emissions,
        // and the collected value only triggers the handover.
        pendingTransConfig.filterNotNull().collect {
            // The config actually used comes from takeNeedToTransConfig; if it returns null, this
            // emission is skipped without translating.
            val config = takeNeedToTransConfig() ?: return@collect
            vm.updateTranslateText(config.text)
            vm.updateSourceLanguage(config.sourceLanguage)
            vm.updateTargetLanguage(config.targetLanguage)
            // The engines come a moment after the page opens
            snapshotFlow { vm.selectedEngines.isNotEmpty() }.first { it }
            // Runs only after the text and both languages are set and at least one engine is
            // selected. If no engine is ever selected, it waits until the page leaves composition.
            vm.translate()
        }
    }
    CommonPage(ResStrings.nav_main) {
        LazyColumn(
            Modifier.fillMaxSize().padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            item { LanguagesRow(vm) }
            item {
                // Every keystroke goes to updateTranslateText, and the field reads its value back
                // from the view model.
                OutlinedTextField(
                    value = vm.translateText,
                    onValueChange = vm::updateTranslateText,
                    modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp),
                    placeholder = { Text(ResStrings.input_text_hint) },
                    trailingIcon = {
                        IconButton(onClick = vm::clear, content = ComposableSingletonsMainPartTranslating.clearIcon)
                    }
                )
            }
            item { EnginesRow(vm) }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Translate is disabled while a translation runs, and the Stop button appears
                    // only then.
                    Button(onClick = vm::translate, enabled = !vm.isTranslating) { Text(ResStrings.translate) }
                    if (vm.isTranslating) OutlinedButton(onClick = vm::stop) { Text(ResStrings.stop_translate) }
                }
            }
            // Keyed by engine.key, so each card keeps its item state while the results change. Two
            // results with the same key would make LazyColumn throw.
            items(vm.results, key = { it.engine.key }) { ResultCard(it) }
            // Uses the shared lambda, so the padding item gets the same content instance on each
            // composition.
            item(content = ComposableSingletonsMainPartTranslating.navPaddingItem)
        }
    }
}

@Composable
private fun LanguagesRow(vm: MainViewModel) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The source menu offers Language.entries and the target menu offers allLanguages, so the
        // two menus can list different languages.
        LanguageSelector(vm.sourceLanguage, Language.entries, vm::updateSourceLanguage)
        FixedSizeIcon(Icons.AutoMirrored.Filled.ArrowForward, null)
        LanguageSelector(vm.targetLanguage, allLanguages, vm::updateTargetLanguage)
    }
}

@Composable
internal fun LanguageSelector(current: Language, languages: List<Language>, onSelect: (Language) -> Unit) {
    // Each selector has its own open state. Choosing an item calls onSelect and then closes the
    // menu, and dismissing closes it with no change.
    var expanded by remember { mutableStateOf(false) }
    Box {
        TextButton(onClick = { expanded = true }) { Text(current.displayText) }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            languages.forEach { language ->
                DropdownMenuItem(
                    text = { Text(language.displayText) },
                    onClick = {
                        onSelect(language)
                        expanded = false
                    }
                )
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun EnginesRow(vm: MainViewModel) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each chip checks whether its engine is in selectedEngines and adds or removes it through
        // the view model on click.
        vm.availableEngines.forEach { engine ->
            val selected = engine in vm.selectedEngines
            FilterChip(
                selected = selected,
                onClick = { if (selected) vm.removeSelectedEngines(engine) else vm.addSelectedEngines(engine) },
                label = { Text(engine.name) }
            )
        }
    }
}

@Composable
private fun ResultCard(result: TranslationResult) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(result.engine.name, Modifier.weight(1f), style = MaterialTheme.typography.labelLarge)
                IconButton(onClick = {
                    ClipBoardUtil.copy(result.text)
                    appCtx.toast(ResStrings.copied_to_clipboard)
                }) {
                    FixedSizeIcon(Icons.Default.ContentCopy, ResStrings.copy_target_text)
                }
            }
            when {
                // An error takes precedence over any text or loading state and is formatted into
                // the trans_error string.
                result.error != null -> Text(ResStrings.trans_error.format(result.error!!), color = MaterialTheme.colorScheme.error)
                // The spinner shows only while loading with no text yet. Text that has already
                // arrived is shown, selectable, even while loading continues.
                result.isLoading && result.text.isEmpty() -> CircularProgressIndicator()
                else -> SelectionContainer { Text(result.text) }
            }
        }
    }
}
