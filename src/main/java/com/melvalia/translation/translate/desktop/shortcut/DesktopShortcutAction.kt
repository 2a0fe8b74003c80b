package com.melvalia.translation.translate.desktop.shortcut

/**
 * The jobs a global shortcut can start; each default is written the way normalizeInput writes it.
 */
enum class DesktopShortcutAction(
    val storageKey: String,
    val defaultShortcut: String,
    val label: String,
) {
    TranslateSelection("desktop_shortcut_translate_selection", "Ctrl+Alt+T", "翻译选中文本"),
    ScreenshotTranslate("desktop_shortcut_screenshot_translate", "Ctrl+Alt+S", "截图翻译"),
    OpenMain("desktop_shortcut_open_main", "Ctrl+Alt+M", "打开主界面"),
    OpenImageTranslate("desktop_shortcut_open_image_translate", "Ctrl+Alt+I", "打开图片翻译"),
    OpenSettings("desktop_shortcut_open_settings", "Ctrl+Alt+P", "打开设置"),
}
