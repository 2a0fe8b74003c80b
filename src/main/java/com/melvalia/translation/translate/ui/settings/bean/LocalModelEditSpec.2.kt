package com.melvalia.translation.translate.ui.settings.bean

import kotlin.text.substringAfterLast

/**
 * Blank input, including whitespace-only, yields "" instead of its own text.
 */
internal fun String.toFileName(): String {
    if (isBlank()) return ""
    // Either separator counts: "a/b\c.bin" becomes "c.bin"; text without separators is returned
    // whole.
    return substringAfterLast('/').substringAfterLast('\\')
}
