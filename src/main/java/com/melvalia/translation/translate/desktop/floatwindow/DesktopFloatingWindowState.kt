package com.melvalia.translation.translate.desktop.floatwindow

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The float windows the main window shows: at most one text and one image window; a new request
 * replaces the open one.
 */
object DesktopFloatingWindowState {
    private var nextId = 0L

    var textRequest by mutableStateOf<DesktopTextFloatRequest?>(null)
        private set
    var imageRequest by mutableStateOf<DesktopImageFloatRequest?>(null)
        private set

    fun showText(text: String) {
        textRequest = DesktopTextFloatRequest(++nextId, text)
    }

    fun showImage(imagePath: String, bounds: DesktopFloatBounds? = null) {
        imageRequest = DesktopImageFloatRequest(++nextId, imagePath, bounds)
    }

    fun closeText() {
        textRequest = null
    }

    fun closeImage() {
        imageRequest = null
    }
}
