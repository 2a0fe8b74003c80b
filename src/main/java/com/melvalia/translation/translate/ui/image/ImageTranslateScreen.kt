/*
 * Lets the user open an image file and translate chosen regions of it.
 * ScreenTranslateOverlayViewModel loads the file and holds the bitmap, its size, the selection,
 * the translated parts and the translation state. ScreenTranslateImagePane only reads that state
 * and forwards every user action back to the view model's methods.
 */
package com.melvalia.translation.translate.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.melvalia.translation.helper.toast
import com.melvalia.translation.kmp.appCtx
import com.melvalia.translation.kmp.rememberFileLauncher
import com.melvalia.translation.kmp.toFile
import com.melvalia.translation.kmp.viewModel
import com.melvalia.translation.strings.ResStrings
import com.melvalia.translation.translate.ui.floatwindow.ScreenTranslateOverlayViewModel
import com.melvalia.translation.translate.ui.floatwindow.components.SCREEN_TRANSLATE_ACTION_BUTTON_PADDING_DP
import com.melvalia.translation.translate.ui.floatwindow.components.ScreenTranslateActionButtons
import com.melvalia.translation.translate.ui.floatwindow.components.ScreenTranslateActionHintOverlay
import com.melvalia.translation.translate.ui.floatwindow.components.ScreenTranslateDisplayLayer
import com.melvalia.translation.translate.ui.floatwindow.components.SelectionOverlay
import com.melvalia.translation.ui.CommonPage

/**
 * Image translation: pick an image file, choose a region of it and translate it.
 */
@Composable
fun ImageTranslateScreen() {
    val viewModel: ScreenTranslateOverlayViewModel = viewModel()
    // The picker is limited to the listed extensions. The picked file is passed to loadImage by
    // absolute path, and a false result shows a toast.
    val launcher = rememberFileLauncher("png", "jpg", "jpeg", "bmp", "gif", title = ResStrings.select_image) { uri ->
        if (!viewModel.loadImage(uri.toFile().absolutePath)) appCtx.toast(ResStrings.image_load_failed)
    }
    // One lambda serves both the toolbar icon and the empty-page button.
    val pickImage: () -> Unit = { launcher.launch() }
    CommonPage(
        title = ResStrings.image_translate,
        action = {
            IconButton(onClick = pickImage) {
                Icon(Icons.Default.Image, contentDescription = ResStrings.select_image)
            }
        },
    ) {
        // Without a bitmap, the page shows only a centered button for picking an image.
        if (viewModel.imageBitmap == null) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Button(onClick = pickImage) { Text(ResStrings.select_image) }
            }
        } else {
            // coerceAtLeast(1) keeps the divisor above zero: a height of 0 divides by 1, while an
            // 800×600 image gives a ratio of about 1.33.
            ScreenTranslateImagePane(
                viewModel = viewModel,
                imageModifier = Modifier.aspectRatio(
                    viewModel.imageSize.width.toFloat() / viewModel.imageSize.height.coerceAtLeast(1),
                ),
                onClose = viewModel::closeImage,
                modifier = Modifier.fillMaxSize().padding(12.dp),
            )
        }
    }
}

/**
 * The image with its translated parts and the region selection, and the action buttons beside it;
 * shared by the image page and the screenshot float window.
 */
@Composable
internal fun ScreenTranslateImagePane(
    viewModel: ScreenTranslateOverlayViewModel,
    imageModifier: Modifier,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Draws nothing while the view model has no bitmap.
    val bitmap = viewModel.imageBitmap ?: return
    // The pane and button positions in root coordinates, and the pane width, are held as state so
    // the hint overlay recomposes when layout moves them.
    var paneOffset by remember { mutableStateOf(IntOffset.Zero) }
    var buttonsOffset by remember { mutableStateOf(IntOffset.Zero) }
    var paneWidthPx by remember { mutableStateOf(0) }
    Box(
        modifier = modifier.onGloballyPositioned {
            val position = it.positionInRoot()
            paneOffset = IntOffset(position.x.toInt(), position.y.toInt())
            paneWidthPx = it.size.width
        },
    ) {
        Row {
            // The Row measures the buttons first. With fill = false, weight lets the image take at
            // most the remaining width, and imageModifier then sizes it inside that.
            Box(Modifier.weight(1f, fill = false).then(imageModifier)) {
                // FillBounds stretches the bitmap over the whole box, which matches the display
                // layer, since that layer scales x and y separately to the same box.
                Image(
                    bitmap = bitmap,
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier.fillMaxSize(),
                )
                ScreenTranslateDisplayLayer(
                    parts = viewModel.displayParts,
                    imageSize = viewModel.imageSize,
                    modifier = Modifier.fillMaxSize(),
                )
                // Placed last in the Box, the selection overlay is drawn over both the image and
                // the translated text.
                SelectionOverlay(
                    modifier = Modifier.fillMaxSize(),
                    screenshotSize = viewModel.imageSize,
                    selectingRegion = viewModel.selectingRegion,
                    selectionProvider = { viewModel.selection },
                    onSelectionChanged = viewModel::updateSelection,
                    onTranslate = { viewModel.translate() },
                )
            }
            // The buttons only call view model methods; what they show comes from the view model's
            // stage and state.
            ScreenTranslateActionButtons(
                modifier = Modifier
                    .padding(SCREEN_TRANSLATE_ACTION_BUTTON_PADDING_DP.dp)
                    .onGloballyPositioned {
                        val position = it.positionInRoot()
                        buttonsOffset = IntOffset(position.x.toInt(), position.y.toInt())
                    },
                selectingRegion = viewModel.selectingRegion,
                autoTranslateState = viewModel.autoTranslateState,
                translateStage = viewModel.translateStage,
                playIntroHints = viewModel.playIntroHints,
                onTranslate = { viewModel.translate() },
                onStopTranslate = viewModel::stopTranslate,
                onToggleSelect = viewModel::toggleSelect,
                onToggleAuto = viewModel::toggleAuto,
                onStopAutoTranslate = viewModel::stopAutoTranslate,
                onHintVisibilityChanged = viewModel::onHintVisibilityChanged,
                onIntroHintsConsumed = viewModel::onIntroHintsConsumed,
                onClose = onClose,
            )
        }
        // Hints are placed relative to the pane. With the pane at (100, 50) in the root and the
        // buttons at (700, 62), the offset is (600, 12).
        ScreenTranslateActionHintOverlay(
            hints = viewModel.actionHints,
            actionWindowOffset = buttonsOffset - paneOffset,
            screenWidthPx = paneWidthPx,
        )
    }
}
