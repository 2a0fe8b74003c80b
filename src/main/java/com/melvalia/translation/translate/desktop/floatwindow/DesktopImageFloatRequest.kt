/*
 * Immutable value pairing an id with an image path and optional bounds that default to null.
 */
package com.melvalia.translation.translate.desktop.floatwindow

data class DesktopImageFloatRequest(
    val id: Long,
    val imagePath: String,
    val bounds: DesktopFloatBounds? = null,
)
