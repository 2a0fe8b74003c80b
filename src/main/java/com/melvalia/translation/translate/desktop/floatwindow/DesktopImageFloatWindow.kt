/*
 * Shows a captured image as an undecorated, always-on-top window with a strip of action buttons
 * beside it. A screen-translate view model is created for each request id and loads the image. Its
 * coroutine scope is cancelled when a new request replaces it or the window leaves composition.
 * With no bitmap, the window closes itself. The window is sized to the image plus the button
 * strip. When the request carries bounds, placeOnScreen moves the window onto the screen that
 * holds most of the captured region.
 */
package com.melvalia.translation.translate.desktop.floatwindow

import com.melvalia.translation.strings.ResStrings
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.rememberWindowState
import androidx.lifecycle.viewModelScope
import com.melvalia.translation.translate.ui.floatwindow.ScreenTranslateOverlayViewModel
import com.melvalia.translation.translate.ui.floatwindow.components.SCREEN_TRANSLATE_ACTION_BUTTON_PADDING_DP
import com.melvalia.translation.translate.ui.floatwindow.components.SCREEN_TRANSLATE_ACTION_BUTTON_SIZE_DP
import com.melvalia.translation.translate.ui.floatwindow.components.SCREEN_TRANSLATE_ACTION_BUTTON_SPACING_DP
import com.melvalia.translation.translate.ui.image.ScreenTranslateImagePane
import kotlinx.coroutines.cancel
import java.awt.GraphicsEnvironment
import java.awt.Rectangle

/**
 * The captured image floats over the area it was grabbed from, the action buttons beside it; Esc
 * or the close button closes it.
 */
@Composable
fun DesktopImageFloatWindow(request: DesktopImageFloatRequest, onClose: () -> Unit) {
    // Keyed on request.id, so a new request gets a fresh view model that loads the new image. The
    // DisposableEffect below, keyed on the view model, then cancels the old view model's scope.
    val viewModel = remember(request.id) {
        ScreenTranslateOverlayViewModel().apply { loadImage(request.imagePath) }
    }
    DisposableEffect(viewModel) {
        onDispose { viewModel.viewModelScope.cancel() }
    }
    // With no bitmap at this composition, the window is not shown. onClose is called from an
    // effect after composition, rather than during it.
    if (viewModel.imageBitmap == null) {
        LaunchedEffect(request.id) { onClose() }
        return
    }
    // Without bounds the window takes the image's size and sits centred.
    val bounds = request.bounds
    val imageWidth = bounds?.width ?: viewModel.imageSize.width
    val imageHeight = bounds?.height ?: viewModel.imageSize.height
    // The strip is one button wide plus padding on both sides. It is four buttons tall with three
    // gaps between them. For example, with size 40, padding 8 and spacing 4, it is 56 wide and
    // 4·40 + 3·4 + 2·8 = 188 tall.
    val buttonStripWidth = SCREEN_TRANSLATE_ACTION_BUTTON_SIZE_DP + 2 * SCREEN_TRANSLATE_ACTION_BUTTON_PADDING_DP
    val buttonStripHeight = 4 * SCREEN_TRANSLATE_ACTION_BUTTON_SIZE_DP + 3 * SCREEN_TRANSLATE_ACTION_BUTTON_SPACING_DP +
        2 * SCREEN_TRANSLATE_ACTION_BUTTON_PADDING_DP
    // Width is the image plus the strip. Height is the larger of the image and the strip, so a
    // short image still fits every button.
    val windowSize = DpSize((imageWidth + buttonStripWidth).dp, maxOf(imageHeight, buttonStripHeight).dp)
    // The key makes each new request start from a new window state at its own position, instead of
    // keeping the previous window's place.
    val windowState = key(request.id) {
        rememberWindowState(
            position = bounds?.let { placeOnScreen(it, windowSize) } ?: WindowPosition(Alignment.Center),
            size = windowSize,
        )
    }
    Window(
        onCloseRequest = onClose,
        state = windowState,
        title = ResStrings.shortcut_screenshot_translate,
        undecorated = true,
        transparent = true,
        resizable = false,
        alwaysOnTop = true,
        onPreviewKeyEvent = {
            if (it.key == Key.Escape && it.type == KeyEventType.KeyDown) {
                onClose()
                true
            } else {
                false
            }
        },
    ) {
        // The image is drawn at the same size the window was computed from.
        ScreenTranslateImagePane(
            viewModel = viewModel,
            imageModifier = Modifier.size(imageWidth.dp, imageHeight.dp),
            onClose = onClose,
        )
    }
}

/**
 * The window's place at the region, moved back inside the screen that holds most of the region;
 * a window wider than that screen keeps its right side, where the buttons are, on it.
 */
private fun placeOnScreen(region: DesktopFloatBounds, size: DpSize): WindowPosition {
    // Picks the screen whose overlap with the region has the largest area. A screen that does not
    // touch the region scores 0. With no screen devices at all, the region's own corner is used
    // unchanged.
    val regionRect = Rectangle(region.x, region.y, region.width, region.height)
    val screen = GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices
        .map { it.defaultConfiguration.bounds }
        .maxByOrNull { it.intersection(regionRect).let { common -> if (common.isEmpty) 0 else common.width * common.height } }
        ?: return WindowPosition(region.x.dp, region.y.dp)
    // Left is clamped first and right last, so the right clamp wins. On a screen from 0 to 1920
    // with a window 2000 wide, x = 100 becomes 100, then −80, which keeps the right edge at 1920.
    // With region x = 1800 and a window 500 wide, x becomes 1420.
    val x = region.x.coerceAtLeast(screen.x).coerceAtMost(screen.x + screen.width - size.width.value.toInt())
    // Bottom is clamped first and top last, so for a window taller than the screen, its top edge
    // stays on the screen.
    val y = region.y.coerceAtMost(screen.y + screen.height - size.height.value.toInt()).coerceAtLeast(screen.y)
    return WindowPosition(x.dp, y.dp)
}
