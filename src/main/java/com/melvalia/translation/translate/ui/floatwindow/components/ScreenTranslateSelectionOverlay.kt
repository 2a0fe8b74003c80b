/*
 * Draws a dimming overlay over a screenshot and lets the user draw, activate, move and resize one
 * rectangular region, reporting each change in screenshot pixels. The rectangle itself is held by
 * the caller: it is read through selectionProvider and written back through onSelectionChanged,
 * while the overlay keeps only whether it is active. Gestures work in canvas pixels and pass
 * through scaleToImage on the way out; drawing and hit tests convert the stored rectangle back
 * with scaleToCanvas. A tap near the region activates it, a drag elsewhere replaces it, and only
 * while active do the translate button, the move area and the resize handle appear.
 */
package com.melvalia.translation.translate.ui.floatwindow.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Translate
import androidx.compose.material.icons.rounded.UnfoldMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.math.roundToInt

/**
 * Takes the selection in screenshot pixel coordinates, with screenshotSize as the image bounds;
 * nothing reacts to input unless selectingRegion is true.
 */
@Composable
fun SelectionOverlay(
    modifier: Modifier = Modifier,
    screenshotSize: IntSize,
    selectingRegion: Boolean,
    selectionProvider: () -> IntRect?,
    onSelectionChanged: (IntRect?) -> Unit,
    onTranslate: () -> Unit,
) {
    val density = LocalDensity.current
    // Active flag for the selection; it drives colours, stroke widths and whether the corner
    // controls are composed.
    var selected by remember { mutableStateOf(false) }
    // The pointerInput blocks below are keyed only on mode and sizes, so they are not restarted
    // when these lambdas change; rememberUpdatedState lets them still call the latest ones.
    val currentSelectionProvider by rememberUpdatedState(selectionProvider)
    val currentOnSelectionChanged by rememberUpdatedState(onSelectionChanged)
    // Read during composition for drawing and the effect; gesture handlers call the provider again
    // because a value captured here would be stale inside a running gesture.
    val selection = currentSelectionProvider()
    val selectionBorderColor = if (selected) {
        MaterialTheme.colorScheme.tertiary
    } else {
        Color.White
    }
    val selectionAccentColor = Color.White.copy(alpha = if (selected) 0.92f else 0.72f)
    val selectionFillColor = MaterialTheme.colorScheme.tertiary.copy(
        alpha = if (selected) 0.14f else 0.1f
    )

    // Keyed on selection as well as mode, so leaving selecting mode or a drag that collapses the
    // rectangle to zero width or height drops the active state.
    LaunchedEffect(selectingRegion, selection) {
        if (!selectingRegion || !selection.hasArea()) {
            selected = false
        }
    }

    BoxWithConstraints(modifier = modifier) {
        // Canvas size in pixels, used both to scale between canvas and image and to clamp pointer
        // positions.
        val canvasSize = IntSize(constraints.maxWidth, constraints.maxHeight)
        val canvasSizeFloat = remember(canvasSize) {
            Size(canvasSize.width.toFloat(), canvasSize.height.toFloat())
        }
        // Display rectangle for placing the corner controls; null when there is no selection with
        // area.
        val selectedDisplayRect = remember(selection, canvasSizeFloat, screenshotSize) {
            selection?.takeIf { it.hasArea() }?.scaleToCanvas(canvasSizeFloat, screenshotSize)
        }
        // Hit tests grow the selection by this padding on every side; if it rounds to 18 px, a
        // region spanning x 100..300 accepts taps from 82 to 318.
        val selectionActivationHitPaddingPx = with(density) { 18.dp.toPx() }
        val translateButtonSizePx = with(density) { 38.dp.roundToPx() }
        val handleSizePx = with(density) { 28.dp.roundToPx() }
        // Smallest width and height the resize handle allows, unless the canvas edge is closer.
        val minSelectionSizePx = with(density) { 56.dp.roundToPx() }
        // Outside selecting mode the mask is fully transparent, but the selection outline is still
        // drawn.
        val maskAlpha = if (selectingRegion) 0.18f else 0f

        Box(
            modifier = Modifier.fillMaxSize()
                .pointerInput(selectingRegion, screenshotSize, canvasSize) {
                    // Returning early installs no tap detector, so taps pass through while not
                    // selecting.
                    if (!selectingRegion) return@pointerInput
                    // A tap near the current selection activates it, a tap elsewhere deactivates it
                    detectTapGestures { offset ->
                        val displayRect = currentSelectionProvider()
                            ?.takeIf { it.hasArea() }
                            ?.scaleToCanvas(canvasSizeFloat, screenshotSize)
                        val position = offset.coerceIn(canvasSize)
                        selected = displayRect != null &&
                            displayRect.expand(selectionActivationHitPaddingPx.roundToInt()).containsOffset(position)
                    }
                }
                .pointerInput(selectingRegion, screenshotSize, canvasSize) {
                    if (!selectingRegion) return@pointerInput
                    // Both values live across gestures in this coroutine; onDragStart sets them
                    // and the drag callback reads them for the same gesture.
                    var dragStart = Offset.Zero
                    var creatingSelection = false
                    // Dragging outside the current selection draws a new one
                    detectDragGestures(
                        onDragStart = { start ->
                            val displayRect = currentSelectionProvider()
                                ?.takeIf { it.hasArea() }
                                ?.scaleToCanvas(canvasSizeFloat, screenshotSize)
                            creatingSelection = displayRect == null ||
                                !displayRect.expand(selectionActivationHitPaddingPx.roundToInt()).containsOffset(start)
                            if (creatingSelection) {
                                dragStart = start.coerceIn(canvasSize)
                                // Drawing a new region deactivates the old one, which removes the
                                // corner controls until the next tap.
                                selected = false
                            }
                        },
                    ) { change, _ ->
                        if (!creatingSelection) return@detectDragGestures
                        change.consume()
                        // The rectangle always spans the fixed start and the current pointer, so
                        // dragging up-left works: start (200, 200) and pointer (50, 80) give left
                        // 50, top 80, right 200, bottom 200.
                        val canvasRect = buildSelectionRect(dragStart, change.position.coerceIn(canvasSize))
                        // The whole rectangle is reported on each move, already in image pixels.
                        currentOnSelectionChanged(canvasRect.scaleToImage(canvasSizeFloat, screenshotSize))
                    }
                },
        )

        Canvas(modifier = Modifier.fillMaxSize()) {
            // Uses the DrawScope size for scaling, so the drawn rectangle follows the canvas
            // actually laid out.
            val displayRect = selection?.takeIf { it.hasArea() }?.scaleToCanvas(size, screenshotSize)
            // Without a selection that has area, the whole canvas is dimmed evenly.
            if (displayRect == null) {
                drawRect(Color.Black.copy(alpha = maskAlpha))
                return@Canvas
            }

            val left = displayRect.left.toFloat()
            val top = displayRect.top.toFloat()
            val right = displayRect.right.toFloat()
            val bottom = displayRect.bottom.toFloat()
            val maskColor = Color.Black.copy(alpha = maskAlpha)

            // Dim everything outside the selection
            drawRect(
                color = maskColor,
                topLeft = Offset.Zero,
                size = Size(size.width, top.coerceAtLeast(0f)),
            )
            // The left and right bands cover only top to bottom, so the four bands meet without
            // overlapping; coerceAtLeast keeps each size non-negative when the rectangle reaches
            // past an edge.
            drawRect(
                color = maskColor,
                topLeft = Offset(0f, top),
                size = Size(left.coerceAtLeast(0f), (bottom - top).coerceAtLeast(0f)),
            )
            drawRect(
                color = maskColor,
                topLeft = Offset(right, top),
                size = Size((size.width - right).coerceAtLeast(0f), (bottom - top).coerceAtLeast(0f)),
            )
            drawRect(
                color = maskColor,
                topLeft = Offset(0f, bottom),
                size = Size(size.width, (size.height - bottom).coerceAtLeast(0f)),
            )

            // Tinted fill first, then a wider white stroke, then a narrower border stroke on top,
            // which leaves a white edge around the coloured border; both strokes thicken when
            // active.
            drawRect(
                color = selectionFillColor,
                topLeft = Offset(left, top),
                size = Size(displayRect.width.toFloat(), displayRect.height.toFloat()),
            )
            drawRect(
                color = selectionAccentColor,
                topLeft = Offset(left, top),
                size = Size(displayRect.width.toFloat(), displayRect.height.toFloat()),
                style = Stroke(width = if (selected) 5.dp.toPx() else 3.dp.toPx()),
            )
            drawRect(
                color = selectionBorderColor,
                topLeft = Offset(left, top),
                size = Size(displayRect.width.toFloat(), displayRect.height.toFloat()),
                style = Stroke(width = if (selected) 2.5.dp.toPx() else 2.dp.toPx()),
            )
        }

        // Copied into a local val so the offset lambdas below capture one non-null value.
        val activeDisplayRect = selectedDisplayRect
        if (selectingRegion && selected && activeDisplayRect != null) {
            SelectionCornerButton(
                modifier = Modifier
                    .offset {
                        // Centres the translate button on the top-right corner by subtracting half
                        // of translateButtonSizePx from each coordinate.
                        IntOffset(
                            x = activeDisplayRect.right - translateButtonSizePx / 2,
                            y = activeDisplayRect.top - translateButtonSizePx / 2,
                        )
                    }
                    .zIndex(1f)
                    .clickable(onClick = onTranslate),
            ) {
                Icon(
                    imageVector = Icons.Rounded.Translate,
                    contentDescription = null,
                )
            }

            // Invisible box covering exactly the selection; pixel width and height go through
            // density so it lines up with the drawn rectangle.
            Box(
                modifier = Modifier
                    .offset { IntOffset(activeDisplayRect.left, activeDisplayRect.top) }
                    .requiredSize(
                        width = with(density) { activeDisplayRect.width.toDp() },
                        height = with(density) { activeDisplayRect.height.toDp() },
                    )
                    .pointerInput(screenshotSize, canvasSize) {
                        if (!selectingRegion) return@pointerInput
                        // Dragging inside the active selection moves it
                        detectDragGestures { change, dragAmount ->
                            change.consume()
                            // Re-reads the selection on each event, since every reported move
                            // changes it and this block keeps running; a selection with no area
                            // stops the move.
                            val displayRect = currentSelectionProvider()
                                ?.takeIf { it.hasArea() }
                                ?.scaleToCanvas(canvasSizeFloat, screenshotSize)
                                ?: return@detectDragGestures
                            // translateWithin shrinks the step at the canvas edges, so the
                            // rectangle slides along an edge instead of leaving the canvas.
                            val movedRect = displayRect.translateWithin(
                                canvasSize,
                                dragAmount.x.roundToInt(),
                                dragAmount.y.roundToInt(),
                            )
                            currentOnSelectionChanged(movedRect.scaleToImage(canvasSizeFloat, screenshotSize))
                        }
                    },
            )

            // Resize handle centred on the bottom-right corner, offset by half of handleSizePx.
            SelectionCornerButton(
                modifier = Modifier
                    .offset {
                        IntOffset(
                            x = activeDisplayRect.right - handleSizePx / 2,
                            y = activeDisplayRect.bottom - handleSizePx / 2,
                        )
                    }
                    .zIndex(1f)
                    .pointerInput(screenshotSize, canvasSize) {
                        if (!selectingRegion) return@pointerInput
                        // Dragging the handle resizes the selection from its bottom-end corner
                        detectDragGestures { change, dragAmount ->
                            change.consume()
                            val displayRect = currentSelectionProvider()
                                ?.takeIf { it.hasArea() }
                                ?.scaleToCanvas(canvasSizeFloat, screenshotSize)
                                ?: return@detectDragGestures
                            // Only the right and bottom edges move; the top-left corner stays
                            // anchored.
                            val resizedRect = displayRect.resizeBottomEndWithin(
                                canvasSize,
                                dragAmount.x.roundToInt(),
                                dragAmount.y.roundToInt(),
                                minSelectionSizePx,
                            )
                            currentOnSelectionChanged(resizedRect.scaleToImage(canvasSizeFloat, screenshotSize))
                        }
                    },
            ) {
                Icon(
                    imageVector = Icons.Rounded.UnfoldMore,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Round, tinted, elevated 32 dp surface that centres the given icon, used for both corner
 * controls.
 */
@Composable
private fun SelectionCornerButton(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier.size(32.dp),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.tertiary.copy(alpha = 0.96f),
        contentColor = MaterialTheme.colorScheme.onTertiary,
        tonalElevation = 6.dp,
        shadowElevation = 10.dp,
    ) {
        Box(contentAlignment = Alignment.Center) {
            icon()
        }
    }
}

/**
 * Clamps a pointer position into the canvas, with both edges included, so a drag past the border
 * pins to it.
 */
private fun Offset.coerceIn(size: IntSize): Offset {
    return Offset(
        x = x.coerceIn(0f, size.width.toFloat()),
        y = y.coerceIn(0f, size.height.toFloat()),
    )
}

/**
 * Builds a rectangle from two corners in any order by taking the smaller and larger coordinate on
 * each axis, rounded to whole pixels.
 */
private fun buildSelectionRect(start: Offset, end: Offset): IntRect {
    return IntRect(
        left = minOf(start.x, end.x).roundToInt(),
        top = minOf(start.y, end.y).roundToInt(),
        right = maxOf(start.x, end.x).roundToInt(),
        bottom = maxOf(start.y, end.y).roundToInt(),
    ).normalized()
}

/**
 * Swaps edges where needed so left never exceeds right and top never exceeds bottom; a rectangle
 * already in order comes back with the same values.
 */
private fun IntRect.normalized(): IntRect {
    return IntRect(
        left = minOf(left, right),
        top = minOf(top, bottom),
        right = maxOf(left, right),
        bottom = maxOf(top, bottom),
    )
}

/**
 * Grows the rectangle by padding on all four sides; a negative padding shrinks it.
 */
private fun IntRect.expand(padding: Int): IntRect {
    return IntRect(
        left = left - padding,
        top = top - padding,
        right = right + padding,
        bottom = bottom + padding,
    )
}

/**
 * Inclusive hit test, so a point exactly on an edge counts as inside.
 */
private fun IntRect.containsOffset(offset: Offset): Boolean {
    return offset.x >= left &&
        offset.x <= right &&
        offset.y >= top &&
        offset.y <= bottom
}

/**
 * Moves the rectangle by dx and dy, clamping the step so it stays inside the canvas and keeps its
 * size; with left 10, a dx of -30 becomes -10 and the rectangle stops at the left edge.
 */
private fun IntRect.translateWithin(canvasSize: IntSize, dx: Int, dy: Int): IntRect {
    val safeDx = dx.coerceIn(-left, canvasSize.width - right)
    val safeDy = dy.coerceIn(-top, canvasSize.height - bottom)
    return IntRect(
        left = left + safeDx,
        top = top + safeDy,
        right = right + safeDx,
        bottom = bottom + safeDy,
    )
}

/**
 * Right and bottom stay between the minimum size and the canvas edge. Example: with left 100 and a
 * minimum of 56, right never goes below 156. Near the edge the minimum gives way to the edge.
 */
private fun IntRect.resizeBottomEndWithin(
    canvasSize: IntSize,
    deltaX: Int,
    deltaY: Int,
    minSizePx: Int,
): IntRect {
    // Left and top are copied unchanged, which is what keeps the opposite corner fixed during a
    // resize.
    return IntRect(
        left = left,
        top = top,
        right = (right + deltaX).coerceIn(minOf(left + minSizePx, canvasSize.width), canvasSize.width),
        bottom = (bottom + deltaY).coerceIn(minOf(top + minSizePx, canvasSize.height), canvasSize.height),
    )
}

/**
 * Null-safe check that the rectangle has positive width and height; a null, zero-width or
 * zero-height rectangle counts as having no area.
 */
private fun IntRect?.hasArea(): Boolean {
    return this != null && width > 0 && height > 0
}

/**
 * Converts canvas pixels to screenshot pixels by the ratio of the two sizes, returning the
 * rectangle unchanged when either canvas dimension is zero or the image size is IntSize.Zero.
 */
private fun IntRect.scaleToImage(canvasSize: Size, imageSize: IntSize): IntRect {
    if (canvasSize.width == 0f || canvasSize.height == 0f || imageSize == IntSize.Zero) {
        return this
    }

    // Example: with a canvas 1080 wide and an image 2160 wide, left 100 becomes 200. Both scalings
    // round to the nearest pixel, so a round trip keeps a one-pixel move, and the result is
    // clamped to the image bounds.
    return IntRect(
        left = ((left.toFloat() / canvasSize.width) * imageSize.width).roundToInt().coerceIn(0, imageSize.width),
        top = ((top.toFloat() / canvasSize.height) * imageSize.height).roundToInt().coerceIn(0, imageSize.height),
        right = ((right.toFloat() / canvasSize.width) * imageSize.width).roundToInt().coerceIn(0, imageSize.width),
        bottom = ((bottom.toFloat() / canvasSize.height) * imageSize.height).roundToInt().coerceIn(0, imageSize.height),
    ).normalized()
}

/**
 * Inverse of scaleToImage, from screenshot to canvas pixels; unlike scaleToImage it does not clamp
 * the result, and it returns the input unchanged only when imageSize equals IntSize.Zero.
 */
private fun IntRect.scaleToCanvas(canvasSize: Size, imageSize: IntSize): IntRect {
    if (imageSize == IntSize.Zero) {
        return this
    }

    return IntRect(
        left = ((left.toFloat() / imageSize.width) * canvasSize.width).roundToInt(),
        top = ((top.toFloat() / imageSize.height) * canvasSize.height).roundToInt(),
        right = ((right.toFloat() / imageSize.width) * canvasSize.width).roundToInt(),
        bottom = ((bottom.toFloat() / imageSize.height) * canvasSize.height).roundToInt(),
    ).normalized()
}
