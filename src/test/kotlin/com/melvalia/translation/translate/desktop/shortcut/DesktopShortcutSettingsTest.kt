/*
 * Drives the DesktopShortcutSettings UI in three steps, checking DesktopShortcutPrefs after each.
 * It records Ctrl+Shift+K for OpenMain, types "alt + f5" for OpenSettings, and then resets both
 * through the reset button. The prefs are reset after the test as well, so other tests see the
 * defaults.
 */
package com.melvalia.translation.translate.desktop.shortcut

import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import java.awt.Component
import java.awt.event.InputEvent
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

@OptIn(ExperimentalTestApi::class, InternalComposeUiApi::class)
class DesktopShortcutSettingsTest {
    @AfterTest
    fun resetPrefs() = DesktopShortcutPrefs.resetDefaults()

    @Test
    fun recordTypeAndReset() = runComposeUiTest {
        val main = DesktopShortcutAction.OpenMain
        setContent { DesktopShortcutSettings() }
        // The record buttons appear in action order, so OpenMain's ordinal picks its button.
        onAllNodesWithText("录制")[main.ordinal].performClick()
        // The window hands over AWT key events; the test's own key input carries none
        val awtEvent = java.awt.event.KeyEvent(
            object : Component() {}, java.awt.event.KeyEvent.KEY_PRESSED, 0,
            InputEvent.CTRL_DOWN_MASK or InputEvent.SHIFT_DOWN_MASK, java.awt.event.KeyEvent.VK_K, 'K'
        )
        // The root of the semantics tree, reached through the field tagged with the action's
        // storage key, receives the key event.
        val root = onNodeWithTag(main.storageKey).fetchSemanticsNode().root!!
        runOnUiThread {
            // A Compose KeyDown for K with Ctrl and Shift, carrying the AWT event above as its
            // native event, is sent on the UI thread.
            root.sendKeyEvent(
                KeyEvent(Key.K, KeyEventType.KeyDown, isCtrlPressed = true, isShiftPressed = true, nativeEvent = awtEvent)
            )
        }
        onNodeWithTag(main.storageKey).assertTextContains("Ctrl+Shift+K")
        assertEquals("Ctrl+Shift+K", DesktopShortcutPrefs.shortcutText(main))

        val settings = DesktopShortcutAction.OpenSettings
        // The free text "alt + f5" must be stored in the normalised form "Alt+F5".
        onNodeWithTag(settings.storageKey).performTextReplacement("alt + f5")
        assertEquals("Alt+F5", DesktopShortcutPrefs.shortcutText(settings))

        // Reset must bring both the shown field and the stored prefs back to each action's
        // defaultShortcut.
        onNodeWithText("恢复默认").performClick()
        onNodeWithTag(main.storageKey).assertTextContains(main.defaultShortcut)
        assertEquals(settings.defaultShortcut, DesktopShortcutPrefs.shortcutText(settings))
    }
}
