package com.melvalia.translation.translate.desktop.shortcut

/**
 * A hotkey as Windows registers it: MOD_* bits (with MOD_NOREPEAT) and a Windows virtual-key code.
 */
data class DesktopShortcut(
    val modifiers: Int,
    val virtualKey: Int,
    val displayText: String,
)
