/*
 * Immutable value pairing an id with a text string; equality compares both fields.
 */
package com.melvalia.translation.translate.desktop.floatwindow

data class DesktopTextFloatRequest(
    val id: Long,
    val text: String,
)
