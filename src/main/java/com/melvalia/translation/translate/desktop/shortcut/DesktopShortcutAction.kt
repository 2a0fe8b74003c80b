/*
 * Lists the jobs a global shortcut can start. Each job has the preference key its shortcut is
 * stored under, a default shortcut text, and a label for the settings page.
 */
package com.melvalia.translation.translate.desktop.shortcut

import com.melvalia.translation.strings.ResStrings

/**
 * The jobs a global shortcut can start; each default is written the way normalizeInput writes it.
 */
enum class DesktopShortcutAction(
    val storageKey: String,
    val defaultShortcut: String,
    val label: String,
) {
    /**
     * The settings page walks these entries in order, so their order here is the order of the
     * rows.
     */
    TranslateSelection("desktop_shortcut_translate_selection", "Ctrl+Alt+T", ResStrings.shortcut_translate_selection),
    ScreenshotTranslate("desktop_shortcut_screenshot_translate", "Ctrl+Alt+S", ResStrings.shortcut_screenshot_translate),
    OpenMain("desktop_shortcut_open_main", "Ctrl+Alt+M", ResStrings.shortcut_open_main),
    OpenImageTranslate("desktop_shortcut_open_image_translate", "Ctrl+Alt+I", ResStrings.shortcut_open_image_translate),
    OpenSettings("desktop_shortcut_open_settings", "Ctrl+Alt+P", ResStrings.shortcut_open_settings),
}
