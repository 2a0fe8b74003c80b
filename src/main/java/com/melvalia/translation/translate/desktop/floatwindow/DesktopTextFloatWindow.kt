/*
 * A small undecorated, always-on-top text translation window. It runs its own MainViewModel,
 * created after the first composition is applied. The selection is held to a single engine, chosen
 * from this window's saved key or else the first available engine. Each new request sets the text
 * and waits until that engine is selected before translating. The window's width, transparency,
 * adjusting-panel toggle and engine choice are kept in saved states, which the header buttons, the
 * adjustment panel and the engine menu write. The first result is shown as an error, a spinner or
 * the streamed text.
 */
package com.melvalia.translation.translate.desktop.floatwindow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.window.WindowDraggableArea
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.rememberWindowState
import androidx.lifecycle.viewModelScope
import com.melvalia.data_saver.core.mutableDataSaverStateOf
import com.melvalia.translation.bean.TranslationConfig
import com.melvalia.translation.helper.ClipBoardUtil
import com.melvalia.translation.helper.DataSaverUtils
import com.melvalia.translation.setNeedToTransConfig
import com.melvalia.translation.strings.ResStrings
import com.melvalia.translation.translate.Language
import com.melvalia.translation.translate.TranslationEngine
import com.melvalia.translation.translate.allLanguages
import com.melvalia.translation.translate.desktop.shortcut.DesktopShortcutAction
import com.melvalia.translation.translate.desktop.shortcut.DesktopShortcutService
import com.melvalia.translation.translate.ui.floatwindow.AdjustingWindowReset
import com.melvalia.translation.translate.ui.floatwindow.ComposableSingletonsFloatTranslationWindow
import com.melvalia.translation.translate.ui.floatwindow.EngineSelectionReset
import com.melvalia.translation.translate.ui.floatwindow.FloatWindowResizeEdge
import com.melvalia.translation.translate.ui.floatwindow.SourceLanguageUpdater
import com.melvalia.translation.translate.ui.floatwindow.TargetLanguageUpdater
import com.melvalia.translation.translate.ui.floatwindow.TranslateAction
import com.melvalia.translation.translate.ui.floatwindow.TranslateTextUpdater
import com.melvalia.translation.translate.ui.floatwindow.WindowAlphaNotifier
import com.melvalia.translation.translate.ui.floatwindow.components.FloatWindowAdjustmentPanel
import com.melvalia.translation.translate.ui.main.LanguageSelector
import com.melvalia.translation.translate.ui.main.MainViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first

// Width, transparency and the adjusting panel are kept across restarts
private val floatWindowWidth = mutableDataSaverStateOf(DataSaverUtils, "desktop_float_window_width", 380f)
/**
 * Transparency applied to the whole surface; the default of 1 draws it fully opaque.
 */
private val floatWindowAlpha = mutableDataSaverStateOf(DataSaverUtils, "desktop_float_window_alpha", 1f)
/**
 * Whether the adjustment panel is open. The tune button toggles it, and it is passed to
 * AdjustingWindowReset.
 */
private val floatWindowAdjusting = mutableDataSaverStateOf(DataSaverUtils, "desktop_float_window_adjusting", false)
/**
 * Key of the engine picked in the menu. When no available engine has this key, floatWindowEngineOf
 * falls back to the first engine.
 */
private val floatWindowEngineKey = mutableDataSaverStateOf(DataSaverUtils, "desktop_float_window_engine", "")

/**
 * A small always-on-top window translating the request's text with one engine of its own (the
 * float window engine), through a MainViewModel of its own.
 */
@Composable
fun DesktopTextFloatWindow(request: DesktopTextFloatRequest, onClose: () -> Unit) {
    // Returns null on the first composition, because the view model is only created in an effect.
    // The window therefore appears from the following composition.
    val viewModel = rememberFloatWindowViewModel(request) ?: return
    // Looked up again on every recomposition, so a menu pick or a change to the engine list shows
    // up at once.
    val floatEngine = floatWindowEngineOf(viewModel)
    // Only the first of the view model's results is shown; null before any translation has run.
    val result = viewModel.results.firstOrNull()
    // rememberUpdatedState keeps one State object and updates its value on each recomposition, so
    // a reader holding it sees the current value.
    val hasResult = rememberUpdatedState(result != null)
    AdjustingWindowReset(hasResult, floatWindowAdjusting)
    // A local copy of the saved transparency. It is set through the callback given to
    // WindowAlphaNotifier and applied as the surface's alpha.
    var windowAlpha by remember { mutableStateOf(floatWindowAlpha.value) }
    WindowAlphaNotifier({ windowAlpha = it }, floatWindowAlpha)

    // The width comes from the saved value and the height is fixed at 460 dp. The state is
    // remembered, so after this point only onWidthDrag changes the size.
    val windowState = rememberWindowState(size = DpSize(floatWindowWidth.value.dp, 460.dp))
    Window(
        onCloseRequest = onClose,
        state = windowState,
        title = ResStrings.float_window,
        undecorated = true,
        transparent = true,
        resizable = false,
        alwaysOnTop = true,
    ) {
        // Captured here so onWidthDrag can turn its pixel deltas into dp.
        val density = LocalDensity.current
        MaterialTheme {
            Surface(
                modifier = Modifier.fillMaxSize().alpha(windowAlpha),
                shape = RoundedCornerShape(12.dp),
                color = MaterialTheme.colorScheme.surface,
                tonalElevation = 3.dp,
            ) {
                Column(Modifier.padding(8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The window has no title bar, so this header row is the only place to drag it
                    // from.
                    WindowDraggableArea {
                        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                ResStrings.float_window,
                                modifier = Modifier.weight(1f).padding(start = 8.dp),
                                style = MaterialTheme.typography.titleSmall,
                            )
                            // Writes the saved flag, so the panel's open or closed state lasts
                            // across restarts.
                            IconButton(onClick = { floatWindowAdjusting.value = !floatWindowAdjusting.value }) {
                                Icon(Icons.Default.Tune, contentDescription = "浮窗调整")
                            }
                            IconButton(
                                onClick = { viewModel.clear() },
                                content = ComposableSingletonsFloatTranslationWindow.clearIcon,
                            )
                            // Replaces the text with the clipboard contents, then translates at
                            // once.
                            IconButton(
                                onClick = {
                                    TranslateTextUpdater(viewModel)(ClipBoardUtil.read())
                                    TranslateAction(viewModel)()
                                },
                                content = ComposableSingletonsFloatTranslationWindow.fromClipboardIcon,
                            )
                            // Hands the current text and both languages to the main page, opens
                            // the main window, then closes this one.
                            IconButton(
                                onClick = {
                                    // The main page takes the text and translates it
                                    setNeedToTransConfig(
                                        TranslationConfig(
                                            viewModel.translateText,
                                            viewModel.sourceLanguage,
                                            viewModel.targetLanguage,
                                            true
                                        )
                                    )
                                    DesktopShortcutService.handleHotkey(DesktopShortcutAction.OpenMain)
                                    onClose()
                                },
                                content = ComposableSingletonsFloatTranslationWindow.openAppIcon,
                            )
                            IconButton(
                                onClick = onClose,
                                content = ComposableSingletonsFloatTranslationWindow.closeIcon,
                            )
                        }
                    }
                    if (floatWindowAdjusting.value) {
                        FloatWindowAdjustmentPanel(
                            alpha = floatWindowAlpha.value,
                            onAlphaChange = { floatWindowAlpha.value = it },
                            onWidthDrag = { edge, delta ->
                                // Dragging the start edge right narrows the window and moves it right
                                val deltaDp = with(density) { delta.toDp() }
                                val change = if (edge == FloatWindowResizeEdge.Start) -deltaDp else deltaDp
                                val width = (windowState.size.width + change).coerceIn(280.dp, 900.dp)
                                if (edge == FloatWindowResizeEdge.Start) {
                                    // The shift is the old width minus the new one, read before
                                    // the size is set below. That keeps the right edge fixed, as
                                    // in the 380 to 370 example where x grows by 10. Setting the
                                    // size first would make the shift 0.
                                    val position = windowState.position
                                    windowState.position = androidx.compose.ui.window.WindowPosition(
                                        position.x + (windowState.size.width - width), position.y
                                    )
                                }
                                windowState.size = DpSize(width, windowState.size.height)
                                floatWindowWidth.value = width.value
                            },
                        )
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The source list includes AUTO; the target list is allLanguages, which
                        // leaves AUTO out.
                        LanguageSelector(viewModel.sourceLanguage, Language.entries, SourceLanguageUpdater(viewModel))
                        Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null, modifier = Modifier.size(18.dp))
                        LanguageSelector(viewModel.targetLanguage, allLanguages, TargetLanguageUpdater(viewModel))
                        Box(Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                            var expanded by remember { mutableStateOf(false) }
                            TextButton(onClick = { expanded = true }) {
                                // Shows the engine in use, which is the first available one when
                                // no engine was picked. The fallback text appears only when there
                                // are no engines.
                                Text(floatEngine?.name ?: ResStrings.float_window_translate_engine, maxLines = 1)
                            }
                            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                                viewModel.availableEngines.forEach { engine ->
                                    DropdownMenuItem(
                                        text = { Text(engine.name) },
                                        onClick = {
                                            floatWindowEngineKey.value = engine.key
                                            expanded = false
                                        },
                                    )
                                }
                            }
                        }
                    }
                    OutlinedTextField(
                        value = viewModel.translateText,
                        onValueChange = TranslateTextUpdater(viewModel),
                        modifier = Modifier.fillMaxWidth().heightIn(max = 120.dp),
                        textStyle = MaterialTheme.typography.bodyMedium,
                    )
                    Button(onClick = TranslateAction(viewModel), modifier = Modifier.align(Alignment.End)) {
                        Text(ResStrings.translate)
                    }
                    // Error comes first. The spinner shows only while loading with no text yet.
                    // Otherwise the text so far is shown, so a streaming translation appears as it
                    // grows.
                    Box(Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState())) {
                        when {
                            result == null -> {}
                            result.error != null -> Text(result.error!!, color = MaterialTheme.colorScheme.error)
                            result.text.isEmpty() && result.isLoading -> CircularProgressIndicator(Modifier.size(24.dp))
                            else -> SelectionContainer { Text(result.text) }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The engine named by the saved key, else the first available engine. Returns null when the view
 * model has no engines, in which case no selection reset runs and a pending translation keeps
 * waiting.
 */
private fun floatWindowEngineOf(viewModel: MainViewModel): TranslationEngine? =
    viewModel.availableEngines.firstOrNull { it.key == floatWindowEngineKey.value }
        ?: viewModel.availableEngines.firstOrNull()

/**
 * The window's own MainViewModel: only the float window engine is selected, and each new request's
 * text is translated once that engine is there.
 */
@Composable
internal fun rememberFloatWindowViewModel(request: DesktopTextFloatRequest): MainViewModel? {
    // Made once the first composition is applied: the view model's IO collector writes its states
    // at once, and a state made in a composition's snapshot not yet applied can lose such a write
    var created by remember { mutableStateOf<MainViewModel?>(null) }
    // Keyed on Unit, so a single view model lives as long as the window. Its scope is cancelled
    // when the window leaves composition.
    DisposableEffect(Unit) {
        val viewModel = MainViewModel()
        created = viewModel
        onDispose { viewModel.viewModelScope.cancel() }
    }
    val viewModel = created ?: return null
    floatWindowEngineOf(viewModel)?.let { engine ->
        // Remounted when the engine changes or the selection strays from it (the view model puts
        // the main page's saved selection back when its engine list loads)
        key(engine.key, viewModel.selectedEngines.toList() == listOf(engine)) {
            EngineSelectionReset(false, viewModel, rememberUpdatedState(engine))
        }
    }
    // Runs again for each new request id, cancelling the previous run. It sets the text first,
    // then suspends until the float window engine exists and is the only selected engine, and only
    // then translates. If no engine ever appears, it waits until it is cancelled.
    LaunchedEffect(request.id) {
        TranslateTextUpdater(viewModel)(request.text)
        snapshotFlow {
            val engine = floatWindowEngineOf(viewModel)
            engine != null && viewModel.selectedEngines.toList() == listOf(engine)
        }.first { it }
        TranslateAction(viewModel)()
    }
    return viewModel
}
