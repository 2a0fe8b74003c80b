/*
 * Turns shortcut text such as "Ctrl+Shift+F5", or a pressed AWT key, into a DesktopShortcut that
 * holds a modifier bit mask, a virtual-key code and a display string. parse and fromAwtKeyEvent
 * both resolve the key through virtualKeyOf and the namedKeys table, and both render text with
 * buildDisplayText, so typed text and a captured press name keys in the tables the same way.
 * Modifier names are ORed into private bit flags, and MOD_NOREPEAT is added to every result. A
 * shortcut with no modifier or no key gives null.
 */
package com.melvalia.translation.translate.desktop.shortcut

import java.awt.event.InputEvent
import java.awt.event.KeyEvent
import java.util.Locale

internal object DesktopShortcutParser {
    /**
     * Each flag is a distinct bit, so any combination ORs into one mask without overlap; for
     * example, Ctrl+Shift is 0x2 or 0x4 = 0x6.
     */
    private const val MOD_ALT = 0x1
    private const val MOD_CONTROL = 0x2
    private const val MOD_SHIFT = 0x4
    private const val MOD_WIN = 0x8

    /**
     * ORed into every mask that parse and fromAwtKeyEvent return, so Ctrl+Shift comes out as
     * 0x4006.
     */
    const val MOD_NOREPEAT = 0x4000

    // Virtual-key codes of the named, non-alphanumeric keys
    private val namedKeys = mapOf(
        "SPACE" to KeyEvent.VK_SPACE,
        "ENTER" to 13,
        "ESC" to KeyEvent.VK_ESCAPE,
        "ESCAPE" to KeyEvent.VK_ESCAPE,
        "TAB" to KeyEvent.VK_TAB,
        "BACKSPACE" to KeyEvent.VK_BACK_SPACE,
        "DELETE" to 46,
        "INSERT" to 45,
        "HOME" to KeyEvent.VK_HOME,
        "END" to KeyEvent.VK_END,
        "PAGEUP" to KeyEvent.VK_PAGE_UP,
        "PAGEDOWN" to KeyEvent.VK_PAGE_DOWN,
        "LEFT" to KeyEvent.VK_LEFT,
        "UP" to KeyEvent.VK_UP,
        "RIGHT" to KeyEvent.VK_RIGHT,
        "DOWN" to KeyEvent.VK_DOWN,
        "," to 188,
        "." to 190,
        "/" to 191,
        ";" to 186,
        "'" to KeyEvent.VK_QUOTE,
        "[" to 219,
        "]" to 221,
        "\\" to 220,
        "-" to 189,
        "=" to 187,
        "`" to KeyEvent.VK_BACK_QUOTE,
    )

    /**
     * These codes are modifiers themselves, so fromAwtKeyEvent ignores a press of one of them
     * alone and capture waits for the real key.
     */
    private val modifierKeyCodes = setOf(
        KeyEvent.VK_CONTROL,
        KeyEvent.VK_ALT,
        KeyEvent.VK_SHIFT,
        KeyEvent.VK_META,
        KeyEvent.VK_WINDOWS,
    )

    /**
     * Parts are split on '+', trimmed and matched case-insensitively. Modifiers may come in any
     * order and may repeat harmlessly, and the last non-modifier part wins, so "Ctrl+A+B" yields
     * B. Example: " ctrl + shift + f5 " gives mask 0x6, key VK_F1 + 4, text "Ctrl+Shift+F5" and a
     * returned mask of 0x4006.
     */
    fun parse(input: String): DesktopShortcut? {
        val trimmed = input.trim()
        if (trimmed.isBlank()) return null

        var modifiers = 0
        var keyText: String? = null
        // Blank parts are dropped, so "Ctrl++" has no key, and '+' itself can never be the key.
        trimmed.split("+").map { it.trim() }.filter { it.isNotBlank() }.forEach { part ->
            when (part.uppercase(Locale.ROOT)) {
                "CTRL", "CONTROL" -> modifiers = modifiers or MOD_CONTROL
                "ALT" -> modifiers = modifiers or MOD_ALT
                "SHIFT" -> modifiers = modifiers or MOD_SHIFT
                "WIN", "WINDOWS", "META", "SUPER" -> modifiers = modifiers or MOD_WIN
                else -> keyText = part
            }
        }

        // A missing key and an unknown key both return null before modifiers are checked, and a
        // bare key such as "A" is then rejected at the modifier check.
        val resolvedKey = keyText ?: return null
        val vk = virtualKeyOf(resolvedKey) ?: return null
        if (modifiers == 0) return null

        return DesktopShortcut(
            modifiers = modifiers or MOD_NOREPEAT,
            virtualKey = vk,
            displayText = buildDisplayText(modifiers, resolvedKey),
        )
    }

    /**
     * Yields the canonical text, which parses back to the same shortcut; null means the input is
     * not a valid shortcut.
     */
    fun normalizeInput(input: String): String? {
        return parse(input)?.displayText
    }

    fun fromAwtKeyEvent(event: KeyEvent): DesktopShortcut? {
        if (event.id != KeyEvent.KEY_PRESSED) return null
        if (event.keyCode in modifierKeyCodes) return null

        val modifiers = buildAwtModifiers(event)
        if (modifiers == 0) return null

        return DesktopShortcut(
            modifiers = modifiers or MOD_NOREPEAT,
            // AWT key codes differ from the Windows ones for Enter, Delete, Insert, punctuation and
            // F13-F24; the key's name maps back through the same table parse uses.
            virtualKey = virtualKeyOf(keyName(event.keyCode)) ?: event.keyCode,
            displayText = buildDisplayText(modifiers, keyName(event.keyCode)),
        )
    }

    /**
     * Single letters and digits map to their uppercase character code, so a lone "F" is the letter
     * F, not a function key. "F1" to "F24" map to VK_F1 plus the offset (F24 = VK_F1 + 23). "F0",
     * "F25" and every other name fall through to namedKeys and return null when absent.
     */
    private fun virtualKeyOf(key: String): Int? {
        val upper = key.uppercase(Locale.ROOT)
        if (upper.length == 1) {
            val char = upper.first()
            if (char in 'A'..'Z' || char in '0'..'9') {
                return char.code
            }
        }
        if (upper.startsWith("F")) {
            upper.drop(1).toIntOrNull()?.takeIf { it in 1..24 }?.let {
                return KeyEvent.VK_F1 + (it - 1)
            }
        }
        return namedKeys[upper]
    }

    /**
     * Modifiers always appear in Ctrl, Alt, Shift, Win order, whatever the input order, and the
     * key is uppercased except for Esc, so "shift+ctrl+space" becomes "Ctrl+Shift+SPACE".
     */
    private fun buildDisplayText(modifiers: Int, key: String): String {
        return buildList {
            if (modifiers and MOD_CONTROL != 0) add("Ctrl")
            if (modifiers and MOD_ALT != 0) add("Alt")
            if (modifiers and MOD_SHIFT != 0) add("Shift")
            if (modifiers and MOD_WIN != 0) add("Win")
            add(
                key.uppercase(Locale.ROOT).let {
                    when (it) {
                        "ESC", "ESCAPE" -> "Esc"
                        else -> it
                    }
                }
            )
        }.joinToString("+")
    }

    private fun buildAwtModifiers(event: KeyEvent): Int {
        var result = 0
        if (event.modifiersEx and InputEvent.CTRL_DOWN_MASK != 0) result = result or MOD_CONTROL
        if (event.modifiersEx and InputEvent.ALT_DOWN_MASK != 0) result = result or MOD_ALT
        if (event.modifiersEx and InputEvent.SHIFT_DOWN_MASK != 0) result = result or MOD_SHIFT
        // META goes into the same bit as the Win, Windows, Meta and Super names in parse.
        if (event.modifiersEx and InputEvent.META_DOWN_MASK != 0) result = result or MOD_WIN
        return result
    }

    /**
     * After uppercasing, these names match the namedKeys entries and the letter and F-key rules of
     * virtualKeyOf. AWT numbers F13-F24 separately from F1-F12, hence the two ranges. Any other
     * code falls back to getKeyText, whose text may not map back, in which case fromAwtKeyEvent
     * uses the raw code.
     */
    private fun keyName(keyCode: Int): String {
        return when (keyCode) {
            in KeyEvent.VK_A..KeyEvent.VK_Z, in KeyEvent.VK_0..KeyEvent.VK_9 -> keyCode.toChar()
                .toString()
                .uppercase(Locale.ROOT)

            in KeyEvent.VK_F1..KeyEvent.VK_F12 -> "F${keyCode - KeyEvent.VK_F1 + 1}"
            in KeyEvent.VK_F13..KeyEvent.VK_F24 -> "F${keyCode - KeyEvent.VK_F13 + 13}"
            KeyEvent.VK_SPACE -> "Space"
            KeyEvent.VK_ENTER -> "Enter"
            KeyEvent.VK_ESCAPE -> "Esc"
            KeyEvent.VK_TAB -> "Tab"
            KeyEvent.VK_BACK_SPACE -> "Backspace"
            KeyEvent.VK_DELETE -> "Delete"
            KeyEvent.VK_INSERT -> "Insert"
            KeyEvent.VK_HOME -> "Home"
            KeyEvent.VK_END -> "End"
            KeyEvent.VK_PAGE_UP -> "PageUp"
            KeyEvent.VK_PAGE_DOWN -> "PageDown"
            KeyEvent.VK_LEFT -> "Left"
            KeyEvent.VK_UP -> "Up"
            KeyEvent.VK_RIGHT -> "Right"
            KeyEvent.VK_DOWN -> "Down"
            KeyEvent.VK_COMMA -> ","
            KeyEvent.VK_PERIOD -> "."
            KeyEvent.VK_SLASH -> "/"
            KeyEvent.VK_SEMICOLON -> ";"
            KeyEvent.VK_QUOTE -> "'"
            KeyEvent.VK_OPEN_BRACKET -> "["
            KeyEvent.VK_CLOSE_BRACKET -> "]"
            KeyEvent.VK_BACK_SLASH -> "\\"
            KeyEvent.VK_MINUS -> "-"
            KeyEvent.VK_EQUALS -> "="
            KeyEvent.VK_BACK_QUOTE -> "`"
            else -> KeyEvent.getKeyText(keyCode)
        }
    }
}
