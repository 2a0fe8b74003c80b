/*
 * Keeps the on/off switch and each action's shortcut text in dataSaverUtils, and turns the stored
 * text into DesktopShortcut values through DesktopShortcutParser.
 */
package com.melvalia.translation.translate.desktop.shortcut

import com.melvalia.translation.helper.dataSaverUtils

internal object DesktopShortcutPrefs {
    private const val KEY_ENABLED = "desktop_shortcuts_enabled"

    /**
     * Reads as true when nothing has been saved yet.
     */
    var enabled: Boolean
        set(value) {
            dataSaverUtils.saveData(KEY_ENABLED, value)
        }
        get() = dataSaverUtils.readData(KEY_ENABLED, true)

    fun shortcutText(action: DesktopShortcutAction): String {
        return dataSaverUtils.readData(action.storageKey, action.defaultShortcut)
    }

    /**
     * Valid input is saved in canonical form. Invalid input is still saved, trimmed, and
     * allShortcuts later skips it.
     */
    fun updateShortcut(action: DesktopShortcutAction, value: String) {
        val normalized = DesktopShortcutParser.normalizeInput(value)
        dataSaverUtils.saveData(action.storageKey, normalized ?: value.trim())
    }

    fun resetDefaults() {
        DesktopShortcutAction.entries.forEach { action ->
            dataSaverUtils.saveData(action.storageKey, action.defaultShortcut)
        }
    }

    /**
     * Empty when disabled; an action whose stored text fails to parse is left out instead of
     * failing the whole map.
     */
    fun allShortcuts(): Map<DesktopShortcutAction, DesktopShortcut> {
        if (!enabled) return emptyMap()
        return DesktopShortcutAction.entries.mapNotNull { action ->
            DesktopShortcutParser.parse(shortcutText(action))?.let { action to it }
        }.toMap()
    }
}
