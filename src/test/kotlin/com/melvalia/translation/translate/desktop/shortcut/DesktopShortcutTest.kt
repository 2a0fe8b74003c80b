/*
 * Checks three parts of the desktop shortcut code. AWT key presses become shortcuts that carry
 * Windows virtual-key codes, DesktopShortcutParser normalises or rejects typed text, and
 * DesktopShortcutPrefs keeps text for each action and gives no hotkeys while disabled.
 * DesktopShortcutPrefs is a shared object, so resetPrefs restores enabled and the defaults after
 * every test, and the result does not depend on test order.
 */
package com.melvalia.translation.translate.desktop.shortcut

import java.awt.Component
import java.awt.event.InputEvent
import java.awt.event.KeyEvent
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class DesktopShortcutTest {
    /**
     * An empty anonymous Component that exists only because a KeyEvent needs a source.
     */
    private val source = object : Component() {}

    /**
     * Builds a KEY_PRESSED event with time 0, no character and Ctrl held by default, then hands it
     * to the parser; the parser returns null for a press it does not take as a shortcut.
     */
    private fun press(keyCode: Int, modifiers: Int = InputEvent.CTRL_DOWN_MASK) =
        DesktopShortcutParser.fromAwtKeyEvent(
            KeyEvent(source, KeyEvent.KEY_PRESSED, 0, modifiers, keyCode, KeyEvent.CHAR_UNDEFINED)
        )

    @AfterTest
    fun resetPrefs() {
        DesktopShortcutPrefs.enabled = true
        DesktopShortcutPrefs.resetDefaults()
    }

    @Test
    fun recordedKeysGetWindowsKeyCodes() {
        // The stored codes differ from AWT's for these keys. AWT's VK_ENTER is 10, VK_DELETE 127,
        // VK_INSERT 155, VK_COMMA 44 and VK_F13 61440, but the shortcut must hold 13, 46, 45, 188
        // and 124.
        assertEquals(13, press(KeyEvent.VK_ENTER)?.virtualKey)
        assertEquals(46, press(KeyEvent.VK_DELETE)?.virtualKey)
        assertEquals(45, press(KeyEvent.VK_INSERT)?.virtualKey)
        assertEquals(188, press(KeyEvent.VK_COMMA)?.virtualKey)
        assertEquals(124, press(KeyEvent.VK_F13)?.virtualKey)
        val recorded = press(KeyEvent.VK_K, InputEvent.CTRL_DOWN_MASK or InputEvent.SHIFT_DOWN_MASK)!!
        // A recorded shortcut equals the same shortcut typed
        assertEquals(DesktopShortcutParser.parse(recorded.displayText), recorded)
        // A letter with no modifier gives null, and so does a modifier key pressed alone.
        assertNull(press(KeyEvent.VK_K, 0))
        assertNull(press(KeyEvent.VK_CONTROL))
    }

    @Test
    fun parseNormalisesAndRejects() {
        assertEquals("Ctrl+Esc", DesktopShortcutParser.normalizeInput("ctrl+esc"))
        assertEquals("Ctrl+Shift+Esc", DesktopShortcutParser.normalizeInput(" shift + ctrl + escape "))
        // Modifier order and letter case are normalised: "alt+CONTROL+k" gives the display text
        // "Ctrl+Alt+K" and the key code of 'K'.
        assertEquals(DesktopShortcut(0x4003, 'K'.code, "Ctrl+Alt+K"), DesktopShortcutParser.parse("alt+CONTROL+k"))
        // Three kinds of text are refused: a key with no modifier, a trailing "+" with no key, and
        // an unknown key name such as F25.
        assertNull(DesktopShortcutParser.parse("k"))
        assertNull(DesktopShortcutParser.parse("ctrl+"))
        assertNull(DesktopShortcutParser.parse("ctrl+F25"))
    }

    @Test
    fun prefsKeepShortcutsAndReset() {
        // With the defaults, every action has a shortcut.
        assertEquals(DesktopShortcutAction.entries.toSet(), DesktopShortcutPrefs.allShortcuts().keys)
        // Parseable text is stored in normalised form, while unparseable text is only trimmed, as
        // the next two assertions show.
        DesktopShortcutPrefs.updateShortcut(DesktopShortcutAction.OpenMain, " alt + shift + 1 ")
        DesktopShortcutPrefs.updateShortcut(DesktopShortcutAction.OpenSettings, " ctrl+ ")
        assertEquals("Alt+Shift+1", DesktopShortcutPrefs.shortcutText(DesktopShortcutAction.OpenMain))
        // Unparseable text is kept for the user but gives no hotkey
        assertEquals("ctrl+", DesktopShortcutPrefs.shortcutText(DesktopShortcutAction.OpenSettings))
        assertNull(DesktopShortcutPrefs.allShortcuts()[DesktopShortcutAction.OpenSettings])
        // Disabling hides every hotkey, including the valid OpenMain one set above.
        DesktopShortcutPrefs.enabled = false
        assertEquals(emptyMap(), DesktopShortcutPrefs.allShortcuts())
        DesktopShortcutPrefs.enabled = true
        // resetDefaults replaces the unparseable OpenSettings text with its default, Ctrl+Alt+P.
        DesktopShortcutPrefs.resetDefaults()
        assertEquals("Ctrl+Alt+P", DesktopShortcutPrefs.shortcutText(DesktopShortcutAction.OpenSettings))
    }
}
