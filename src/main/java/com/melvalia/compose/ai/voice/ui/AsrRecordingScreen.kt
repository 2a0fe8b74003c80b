/*
 * Renders the live session screen: a header with stage, elapsed time, model, strategy and an
 * actions menu, then billing, error and auto-stop notices, correction chips, the transcript list
 * and stage-dependent controls. All data comes from uiState and from helpers on the view model
 * (recordTimer, autoStopTimer, retryTranslationHelper, asrOptimizeHelper). Menu visibility,
 * reverse order and the open correction are local UI state only. Each translation row shows the
 * original with corrections applied and, in translation mode, its translation with copy and retry
 * actions. OptimizeDialog runs a two-step flow: start the analysis, then apply the checked
 * suggestions or discard them.
 */
package com.melvalia.compose.ai.voice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoFixHigh
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melvalia.compose.ai.voice.model.Correction
import com.melvalia.compose.ai.voice.model.Translation
import com.melvalia.compose.ai.voice.viewmodel.AsrMode
import com.melvalia.compose.ai.voice.viewmodel.AsrStage
import com.melvalia.compose.ai.voice.viewmodel.AsrUiState
import com.melvalia.compose.ai.voice.viewmodel.AsrViewModel
import com.melvalia.translation.ai.strings.ResStrings
import com.melvalia.translation.helper.LocalNavController

/**
 * 录音页：实时转写与翻译、录音控制、复制、校正、优化、重试
 */
@Composable
fun RecordingScreen(vm: AsrViewModel, uiState: AsrUiState) {
    // The nav controller is passed to gotoTranslationPage from the controls' go-to-translate
    // button.
    val navController = LocalNavController.current
    val isTranslationMode = uiState.mode == AsrMode.ASR_WITH_TRANSLATION
    var showMenu by remember { mutableStateOf(false) }
    var showModelMenu by remember { mutableStateOf(false) }
    var showStrategyDialog by remember { mutableStateOf(false) }
    var showOptimizeDialog by remember { mutableStateOf(false) }
    // Reverse order only changes how the list is displayed. The order in uiState is untouched and
    // the flag resets when this screen leaves composition.
    var reverseOrder by remember { mutableStateOf(false) }
    // A non-null value opens the correction detail dialog for that correction.
    var correctionDetail by remember { mutableStateOf<Correction?>(null) }

    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Back stops the session only while connected, then returns to the settings page.
            IconButton(onClick = {
                if (uiState.isConnected) vm.stopRecording()
                vm.setPage(true)
            }, content = ComposableSingletonsRecordingScreen.backIcon)
            Column(Modifier.weight(1f)) {
                Text(stageText(uiState), style = MaterialTheme.typography.titleMedium)
                // Elapsed time comes from recordTimer, which the pause and continue buttons below
                // pause and resume. The model name is blank when no model is selected.
                Text(formatDuration(vm.recordTimer.recordDuration) + "  " + (uiState.selectedModel?.name ?: ""), style = MaterialTheme.typography.bodySmall)
            }
            if (isTranslationMode) {
                TextButton(onClick = { showStrategyDialog = true }) { Text(uiState.translationMode.title) }
            }
            Box {
                IconButton(onClick = { showModelMenu = true }, content = ComposableSingletonsRecordingScreen.modelSettingsIcon)
                // The chosen model is stored with setModel first, and updateModel is then called
                // to apply it to the running session.
                ModelMenu(showModelMenu, onDismiss = { showModelMenu = false }) {
                    vm.setModel(it)
                    vm.updateModel()
                }
            }
            Box {
                IconButton(onClick = { showMenu = true }) { Icon(Icons.Default.MoreVert, ResStrings.more_actions) }
                DropdownMenu(showMenu, onDismissRequest = { showMenu = false }) {
                    DropdownMenuItem(
                        text = ComposableSingletonsRecordingScreen.copyTranscriptMenuText,
                        leadingIcon = ComposableSingletonsRecordingScreen.copyTranscriptMenuIcon,
                        onClick = { vm.copyTranscript(); showMenu = false })
                    // The copy-translation and side-by-side entries exist only in translation
                    // mode. Copy transcript is always present.
                    if (isTranslationMode) {
                        DropdownMenuItem(
                            text = ComposableSingletonsRecordingScreen.copyTranslationMenuText,
                            leadingIcon = ComposableSingletonsRecordingScreen.copyTranslationMenuIcon,
                            onClick = { vm.copyTranslation(); showMenu = false })
                        DropdownMenuItem(
                            text = ComposableSingletonsRecordingScreen.copyContrastMenuText,
                            leadingIcon = ComposableSingletonsRecordingScreen.copyContrastMenuIcon,
                            onClick = { vm.copyContrastTranslation(); showMenu = false })
                    }
                    // The label names the action the click will take, so it flips each time the
                    // order is toggled.
                    DropdownMenuItem(
                        text = { Text(if (reverseOrder) ResStrings.disable_reverse_order else ResStrings.enable_reverse_order) },
                        leadingIcon = ComposableSingletonsRecordingScreen.reverseOrderIcon,
                        onClick = { reverseOrder = !reverseOrder; showMenu = false })
                    // The dialog is opened and the menu closed in one click, so the two overlays
                    // never show together.
                    DropdownMenuItem(
                        text = { Text(ResStrings.asr_optimize_transcript) },
                        leadingIcon = { Icon(Icons.Default.AutoFixHigh, null) },
                        onClick = { showOptimizeDialog = true; showMenu = false })
                }
            }
        }

        Column(Modifier.padding(horizontal = 16.dp)) {
            if (isTranslationMode) {
                // Costs are shown with four decimals, so a totalCost of 1.5 reads "1.5000". The
                // line appears only in translation mode.
                val billing = uiState.billingInfo
                Text(
                    ResStrings.real_time_billing + "  " + ResStrings.total_billing_cost.format("%.4f".format(billing.totalCost)) +
                        "  " + ResStrings.voice_recognition_cost.format("%.4f".format(billing.asrCost)),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // A countdown of 0 or more means an auto stop is pending and is shown. A negative
            // value hides the notice.
            if (vm.autoStopTimer.countdown >= 0) {
                Text(ResStrings.auto_stop_timer_notice.format(vm.autoStopTimer.countdown.toString()), color = MaterialTheme.colorScheme.tertiary)
            }
        }
        // The row is omitted entirely when there are no corrections. Tapping a chip opens its
        // detail dialog.
        if (uiState.corrections.isNotEmpty()) {
            LazyRow(Modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(uiState.corrections) { correction ->
                    AssistChip(onClick = { correctionDetail = correction }, label = { Text("${correction.original} → ${correction.corrected}") })
                }
            }
        }
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(ResStrings.asr_transcript_title, style = MaterialTheme.typography.titleSmall)
            IconButton(onClick = { vm.copyTranscript() }, content = ComposableSingletonsRecordingScreen.copyTranscriptButtonIcon)
        }

        // Rows follow the iteration order of the partialTranslations map values, reversed when the
        // user has turned reverse order on.
        val translations = uiState.partialTranslations.values.toList().let { if (reverseOrder) it.reversed() else it }
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            // With no rows, the placeholder says listening while recording and waiting for input
            // otherwise.
            if (translations.isEmpty()) {
                item { Text(if (uiState.isRecording) ResStrings.listening else ResStrings.asr_waiting_input, Modifier.padding(16.dp)) }
            }
            // Items are keyed by translation index, so a row keeps its identity while its text
            // grows. LazyColumn requires these keys to be unique.
            items(translations, key = { it.index }) { translation ->
                TranslationItem(vm, uiState, translation, isTranslationMode)
            }
            item(content = ComposableSingletonsRecordingScreen.bottomSpacer)
        }

        // Controls get the navigation action as a lambda, so they do not need the nav controller
        // themselves.
        Controls(vm, uiState) { vm.gotoTranslationPage(navController) }
    }

    // This is the same strategy dialog the settings page uses, and it changes the mode immediately
    // on each tap.
    if (showStrategyDialog) {
        TranslationStrategyDialog(uiState.translationMode, onSelect = { vm.setTranslationMode(it) }) { showStrategyDialog = false }
    }
    // Undo passes the correction to cancelCorrection and closes the dialog. Close only closes it.
    correctionDetail?.let { correction ->
        AlertDialog(
            onDismissRequest = { correctionDetail = null },
            title = { Text(ResStrings.smart_correction_details) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(ResStrings.original_text + correction.original)
                    Text(ResStrings.after_correction + ": " + correction.corrected)
                    Text(ResStrings.correction_reason + ": " + correction.reason)
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    vm.cancelCorrection(correction)
                    correctionDetail = null
                }) { Text(ResStrings.undo_correction) }
            },
            dismissButton = { TextButton(onClick = { correctionDetail = null }) { Text(ResStrings.asr_close) } }
        )
    }
    // The optimize dialog controls its own closing through the onDismiss lambda passed here.
    if (showOptimizeDialog) {
        OptimizeDialog(vm, uiState) { showOptimizeDialog = false }
    }
}

/**
 * One transcript row: the corrected original with a copy button and, in translation mode, the
 * translation line.
 */
@Composable
private fun TranslationItem(vm: AsrViewModel, uiState: AsrUiState, translation: Translation, isTranslationMode: Boolean) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // getCorrectedText gets both the text and the row index, so corrections tied to a
            // translation index can be applied per row.
            Text(uiState.getCorrectedText(translation.originalText, translation.index), Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            IconButton(onClick = { vm.copyOriginalText(translation.index) }, Modifier.size(24.dp), content = ComposableSingletonsRecordingScreen.copyOriginalButtonIcon)
        }
        if (isTranslationMode) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // An empty translation shows "translating" only while connected. After the
                // connection ends it stays blank, and the retry button becomes the way to fill it.
                Text(
                    translation.translatedText.ifEmpty { if (uiState.isConnected) ResStrings.translating else "" },
                    Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.primary
                )
                // The per-row copy button appears only once there is translated text to copy.
                if (translation.translatedText.isNotEmpty()) {
                    IconButton(onClick = { vm.copySingleTranslation(translation.index) }, Modifier.size(24.dp), content = ComposableSingletonsRecordingScreen.copyTranslationButtonIcon)
                }
                // Retry is offered only after a stop. While this index is being retried, a spinner
                // replaces the button, which prevents a duplicate request from the same row.
                if (uiState.stage == AsrStage.Stopped) {
                    if (translation.index in vm.retryTranslationHelper.retryingTranslations) {
                        CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                    } else {
                        TextButton(onClick = { vm.retryTranslationHelper.retryTranslation(translation.index) }) { Text(ResStrings.asr_retry_translation) }
                    }
                }
            }
        }
    }
}

/**
 * Buttons depend on uiState.stage. Every stage is handled by the when, so each stage shows a
 * matching set of controls.
 */
@Composable
private fun Controls(vm: AsrViewModel, uiState: AsrUiState, gotoTranslation: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            when (uiState.stage) {
                AsrStage.Connecting -> {
                    CircularProgressIndicator(Modifier.size(24.dp))
                    Text(ResStrings.asr_connecting)
                }

                // Pausing tells the view model first and then pauses recordTimer, keeping the
                // elapsed time shown in the header frozen during the pause.
                AsrStage.Recording -> {
                    OutlinedButton(onClick = {
                        vm.pauseRecording()
                        vm.recordTimer.pause()
                    }) { Text(ResStrings.asr_pause_recording) }
                    Button(onClick = { vm.stopRecording() }) { Text(ResStrings.asr_stop_recording) }
                }

                // This stage is labelled as paused. Continue resumes both recording and
                // recordTimer, while Stop ends the session.
                AsrStage.ReceivingRemain -> {
                    Button(onClick = {
                        vm.continueRecording()
                        vm.recordTimer.resume()
                    }) { Text(ResStrings.asr_continue_recording) }
                    OutlinedButton(onClick = { vm.stopRecording() }) { Text(ResStrings.asr_stop_recording) }
                }

                // Restart clears the retry helper before starting a fresh session with
                // isContinuation false. Continue starts again with isContinuation true and leaves
                // retry state alone.
                AsrStage.Idle, AsrStage.Stopped -> {
                    OutlinedButton(onClick = {
                        vm.retryTranslationHelper.clear()
                        vm.startRecording(isContinuation = false)
                    }) { Text(ResStrings.restart) }
                    OutlinedButton(onClick = { vm.startRecording(isContinuation = true) }) { Text(ResStrings.continue_current) }
                    Button(onClick = gotoTranslation) { Text(ResStrings.go_to_translate) }
                }
            }
        }
        // The hint explaining continue or restart appears only after an explicit stop, not in the
        // initial idle stage.
        if (uiState.stage == AsrStage.Stopped) {
            Text(ResStrings.transcription_stopped_continue_or_restart, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * AI 优化：开始分析 -> 预览建议 -> 应用选中的建议
 */
@Composable
private fun OptimizeDialog(vm: AsrViewModel, uiState: AsrUiState, onDismiss: () -> Unit) {
    // pendingOptimizations is read from the helper on each recomposition, and it decides which of
    // the dialog's three states is shown.
    val helper = vm.asrOptimizeHelper
    val pending = helper.pendingOptimizations
    // The selection is rebuilt whenever pending changes, so a new set of suggestions starts with
    // every item checked.
    val selected = remember(pending) { mutableStateListOf<Correction>().apply { addAll(pending) } }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(ResStrings.ai_transcription_optimization) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Branch order matters: an analysis in progress wins over existing suggestions,
                // and the intro text shows only when neither applies.
                when {
                    uiState.isOptimizing -> {
                        CircularProgressIndicator(Modifier.size(24.dp))
                        Text(ResStrings.ai_analyzing_text)
                        Text(ResStrings.analysis_takes_time, style = MaterialTheme.typography.bodySmall)
                    }

                    pending.isNotEmpty() -> {
                        Text(ResStrings.ai_found_optimizations.format(pending.size.toString()))
                        Text(ResStrings.applying_ai_corrections, style = MaterialTheme.typography.bodySmall)
                        LazyColumn {
                            items(pending) { correction ->
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // Membership uses data class equality over all fields, so two
                                    // identical corrections would check and uncheck together.
                                    Checkbox(correction in selected, onCheckedChange = { if (it) selected.add(correction) else selected.remove(correction) })
                                    Column {
                                        Text(ResStrings.original_text + correction.original)
                                        Text(ResStrings.corrected_text + correction.corrected, color = MaterialTheme.colorScheme.primary)
                                        if (correction.reason.isNotEmpty()) Text(correction.reason, style = MaterialTheme.typography.bodySmall)
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        Text(ResStrings.ai_analysis_for_optimization)
                        Text(ResStrings.click_start_optimization, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        },
        confirmButton = {
            if (pending.isNotEmpty()) {
                // Only the checked suggestions are passed to applyOptimizations before the dialog
                // closes. The label shows how many are checked, including 0.
                TextButton(onClick = {
                    helper.applyOptimizations(selected.toList())
                    onDismiss()
                }) { Text(ResStrings.apply_selected_suggestions.format(selected.size.toString())) }
            } else {
                // Start is disabled while an analysis is running, so a second request cannot be
                // started from here.
                TextButton(onClick = { helper.optimizeTranscript() }, enabled = !uiState.isOptimizing) { Text(ResStrings.start_optimization) }
            }
        },
        dismissButton = {
            TextButton(onClick = {
                if (pending.isNotEmpty()) helper.clearPendingOptimizations()
                onDismiss()
            }) { Text(if (pending.isNotEmpty()) ResStrings.discard else ResStrings.asr_close) }
        }
    )
}

/**
 * Maps each stage to the header title. Paused-for-remaining-results is shown as input paused.
 */
private fun stageText(uiState: AsrUiState): String = when (uiState.stage) {
    AsrStage.Idle -> ResStrings.click_to_start_recording
    AsrStage.Connecting -> ResStrings.asr_connecting
    AsrStage.Recording -> ResStrings.transcribing
    AsrStage.ReceivingRemain -> ResStrings.input_paused
    AsrStage.Stopped -> ResStrings.stopped
}

/**
 * Whole seconds are split into minutes and seconds: 125000 ms gives "02:05". Minutes are not
 * capped at 59, so 3725000 ms gives "62:05".
 */
private fun formatDuration(millis: Long): String {
    val seconds = millis / 1000
    return "%02d:%02d".format(seconds / 60, seconds % 60)
}
