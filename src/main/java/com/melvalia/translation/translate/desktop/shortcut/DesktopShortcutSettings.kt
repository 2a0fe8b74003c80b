/*
 * Lays out the shortcut settings: a master switch, one text field and record button per action,
 * and a reset button. Compose state mirrors the stored preferences. Every edit goes through
 * update, which writes the screen state, then DesktopShortcutPrefs, then reloads
 * DesktopShortcutService. Recording is a single nullable action, so at most one row listens for a
 * key press at a time.
 */
package com.melvalia.translation.translate.desktop.shortcut

import com.melvalia.translation.strings.ResStrings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.awt.awtEventOrNull
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * The shortcut section of the settings page. A shortcut is typed, or recorded: after "录制" the
 * next key press with a modifier is taken. Every change reloads the service.
 */
@Composable
fun DesktopShortcutSettings() {
    // Read from the prefs once, on first composition; after that only the switch below changes it.
    var enabled by remember { mutableStateOf(DesktopShortcutPrefs.enabled) }
    // A state map, so writing one action's text recomposes the rows that read it. It is seeded
    // from the prefs once and refilled only by reset.
    val texts = remember {
        mutableStateMapOf<DesktopShortcutAction, String>().apply {
            DesktopShortcutAction.entries.forEach { put(it, DesktopShortcutPrefs.shortcutText(it)) }
        }
    }
    var recording by remember { mutableStateOf<DesktopShortcutAction?>(null) }

    // Each typed character also comes through here, so the prefs write and the service reload run
    // on every keystroke, even for text that normalizeInput rejects.
    fun update(action: DesktopShortcutAction, value: String) {
        texts[action] = value
        DesktopShortcutPrefs.updateShortcut(action, value)
        DesktopShortcutService.reload()
    }

    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(ResStrings.desktop_shortcuts, style = MaterialTheme.typography.titleMedium)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(ResStrings.desktop_shortcuts_enable, modifier = Modifier.weight(1f))
            Switch(
                checked = enabled,
                onCheckedChange = {
                    enabled = it
                    DesktopShortcutPrefs.enabled = it
                    DesktopShortcutService.reload()
                },
            )
        }
        DesktopShortcutAction.entries.forEach { action ->
            val text = texts[action].orEmpty()
            // Remembered inside the loop, which relies on entries keeping a fixed order so that
            // each row gets the same requester back on every composition.
            val focusRequester = remember { FocusRequester() }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(action.label, modifier = Modifier.width(120.dp))
                OutlinedTextField(
                    value = text,
                    onValueChange = { update(action, it) },
                    modifier = Modifier
                        .weight(1f)
                        .testTag(action.storageKey)
                        .focusRequester(focusRequester)
                        .onPreviewKeyEvent { event ->
                            if (recording != action) return@onPreviewKeyEvent false
                            // If there is no AWT event, or fromAwtKeyEvent can't turn it into a
                            // shortcut, the handler returns false and recording goes on.
                            val shortcut = event.awtEventOrNull
                                ?.let { DesktopShortcutParser.fromAwtKeyEvent(it) }
                                ?: return@onPreviewKeyEvent false
                            // Recording ends before the write, and returning true consumes the key
                            // so the read-only field never receives it.
                            recording = null
                            update(action, shortcut.displayText)
                            true
                        },
                    enabled = enabled,
                    readOnly = recording == action,
                    singleLine = true,
                    isError = DesktopShortcutParser.normalizeInput(text) == null,
                    supportingText = when {
                        // While a row is recording, its hint replaces the unrecognized message.
                        recording == action -> ({ Text(ResStrings.desktop_shortcut_press_keys) })
                        DesktopShortcutParser.normalizeInput(text) == null -> ({ Text(ResStrings.desktop_shortcut_unrecognized) })
                        else -> null
                    },
                )
                // Pressing the button on the recording row cancels recording; pressing it on
                // another row moves recording there.
                TextButton(
                    onClick = { recording = if (recording == action) null else action },
                    enabled = enabled,
                ) {
                    Text(if (recording == action) ResStrings.cancel else ResStrings.desktop_shortcut_record)
                }
            }
            // Keyed on recording, so it reruns in every row on each change. Only the row being
            // recorded asks for focus, which lets its preview handler catch the next key press.
            LaunchedEffect(recording) {
                if (recording == action) focusRequester.requestFocus()
            }
        }
        // Ends any recording first, then resets the prefs and refills the texts from shortcutText,
        // so the fields show the stored values after the reset.
        TextButton(
            onClick = {
                recording = null
                DesktopShortcutPrefs.resetDefaults()
                DesktopShortcutAction.entries.forEach { texts[it] = DesktopShortcutPrefs.shortcutText(it) }
                DesktopShortcutService.reload()
            },
        ) {
            Text(ResStrings.desktop_shortcut_reset)
        }
    }
}
