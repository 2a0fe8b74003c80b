/*
 * Immutable value pairing a saved image file with the screen rectangle it was grabbed from.
 */
package com.melvalia.translation.translate.desktop.shortcut

import java.awt.Rectangle
import java.io.File

data class DesktopScreenCapture(
    val file: File,
    val bounds: Rectangle,
)
