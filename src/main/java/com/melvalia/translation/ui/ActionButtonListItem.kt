/*
 * Renders a list item that slides sideways under horizontal drags to reveal action buttons beside
 * it, and springs open or shut when the drag ends. One custom Layout measures the first child as
 * the item and the other children as buttons. It records their total width in maxOffsetX and
 * places each button by how far the item's offsetX has travelled toward that width. The drag
 * handler reads maxOffsetX to bound and damp the offset, while the tap handler and a
 * LaunchedEffect close the item. The caller owns the open state: it gets changes through
 * onOpenChange and must pass them back as isOpen.
 */
package com.melvalia.translation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.cbrt
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Default for both spacing parameters.
 */
private val PaddingSm = 8.dp
/**
 * Upper bound on each action button's measured width; a narrower button keeps its own width.
 */
private val MaxActionButtonWidth = 56.dp

/**
 * With Alignment.Start the item moves right to reveal buttons on the left; with any other
 * alignment it moves left to reveal them on the right. thresholdFraction is the share of the full
 * reveal width a release must pass before the item opens or closes.
 */
@Composable
fun ActionButtonListItem(
    modifier: Modifier = Modifier,
    isOpen: Boolean,
    actionHorizontalSpace: Dp = PaddingSm,
    actionVerticalSpace: Dp = PaddingSm,
    actionAlignment: Alignment.Horizontal = Alignment.End,
    thresholdFraction: Float = 0.15f,
    onOpenChange: (Boolean) -> Unit,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Scope for the spring animations started from gesture callbacks and from placement, neither
    // of which is a suspend context.
    val scope = rememberCoroutineScope()
    // Full reveal distance in pixels, written during measurement from the buttons' total width and
    // read by placement and the drag handlers, so it is 0 until the first measure pass.
    var maxOffsetX by remember { mutableFloatStateOf(0f) }
    // Current horizontal offset of the list item: positive when opened with Start alignment,
    // negative otherwise, and 0 when closed.
    val offsetX = remember { Animatable(0f) }
    // One spring-animated x position per action button, so the buttons trail the item; the list is
    // rebuilt whenever the number of buttons changes.
    val itemOffsets = remember { mutableStateListOf<Animatable<Float, AnimationVector1D>>() }
    // Lets the drag handler, restarted only when its callback or settings change, read the current
    // open state.
    val isItemOpen by rememberUpdatedState(isOpen)
    val maxActionButtonWidthPx = with(LocalDensity.current) {
        MaxActionButtonWidth.roundToPx()
    }

    // Only closing is driven from the caller: when isOpen turns false the item springs back to 0,
    // while turning it true does not move the item, since opening is animated in the drag-end
    // handler.
    LaunchedEffect(isItemOpen) {
        if (isItemOpen) return@LaunchedEffect
        offsetX.animateTo(0f, spring(dampingRatio = 0.5f, stiffness = 200f))
    }

    // Keyed so the policy is rebuilt when spacing, alignment or the pixel width cap change;
    // maxOffsetX and the animatables are read through state, so their changes reach the policy
    // without a rebuild.
    val policy = remember(
        actionHorizontalSpace,
        actionVerticalSpace,
        maxActionButtonWidthPx,
        actionAlignment,
        offsetX,
        scope
    ) {
        // The first child is the list item itself, the remaining children are the action buttons
        MeasurePolicy { measurables, constraints ->
            val listItemPlaceable = measurables.first().measure(constraints)
            val layoutWidth = listItemPlaceable.width
            val layoutHeight = listItemPlaceable.height
            val actionHorizontalSpacePx = actionHorizontalSpace.roundToPx()
            val actionVerticalSpacePx = actionVerticalSpace.roundToPx()
            val actionPlaceables = measurables.subList(1, measurables.size).map {
                // Each button's max width is the 56 dp cap in pixels, reduced to fit the incoming
                // max width minus the vertical spacing, and never below 0.
                val actionMaxWidthPx = maxOf(
                    0,
                    minOf(
                        maxActionButtonWidthPx,
                        constraints.maxWidth - actionVerticalSpacePx
                    )
                )
                it.measure(
                    constraints.copy(
                        minWidth = 0,
                        maxWidth = actionMaxWidthPx,
                    )
                )
            }
            // Gaps sit before, between and after the buttons, hence size + 1 of them; two 56 px
            // buttons with 8 px spacing give 112 + 3 × 8 = 136 px.
            val actionTotalWidth =
                actionPlaceables.sumOf { it.width } + actionHorizontalSpacePx * (actionPlaceables.size + 1)
            // Written only on change, to avoid needless state writes from inside measurement.
            if (maxOffsetX != actionTotalWidth.toFloat()) maxOffsetX = actionTotalWidth.toFloat()
            // New animatables start on the closed side: x 0 for Start, the layout's right edge
            // otherwise. While the count stays the same, existing ones keep their positions.
            if (itemOffsets.size != actionPlaceables.size) {
                itemOffsets.clear()
                actionPlaceables.forEach { _ ->
                    if (actionAlignment == Alignment.Start) {
                        itemOffsets.add(Animatable(0f))
                    } else {
                        itemOffsets.add(Animatable(layoutWidth.toFloat()))
                    }
                }
            }
            // The layout is exactly the item's size, and the buttons are laid inside it, under the
            // item.
            layout(layoutWidth, layoutHeight) {
                // Because offsetX is read in the placement block, each animation frame of the item
                // re-runs placement only, not measurement.
                val listItemOffsetX = offsetX.value
                // The item's zIndex equals the child count, which puts it above every button,
                // whose zIndex is at most the button count.
                listItemPlaceable.place(
                    listItemOffsetX.roundToInt(),
                    0,
                    zIndex = measurables.size.toFloat()
                )
                // The button at position p is revealed across a span of (spacing + its width) × (p
                // + 1) from its side, so later buttons sit farther from the edge.
                actionPlaceables.forEachIndexed { position, placeable ->
                    var minX: Int
                    var maxX: Int
                    if (actionAlignment == Alignment.Start) {
                        minX = 0
                        maxX = (actionHorizontalSpacePx + placeable.width) * (position + 1)
                    } else {
                        minX =
                            layoutWidth - (actionHorizontalSpacePx + placeable.width) * (position + 1)
                        maxX = layoutWidth
                    }
                    // Fraction of the full reveal; it can exceed 1 while the drag is damped past
                    // the bound, which spreads the buttons further.
                    val actionOffsetX =
                        (abs(listItemOffsetX) / maxOffsetX).coerceAtLeast(0f)
                    // For End, x = width − span × fraction: with a 400 px item, 56 px buttons and
                    // 8 px spacing, fully open puts position 0 at 336 and position 1 at 272, while
                    // closed puts both at 400. For Start, x = span × fraction − button width:
                    // closed gives −56, and fully open gives 8 and 72.
                    val xPosition = if (actionAlignment == Alignment.Start) {
                        (maxX - minX) * actionOffsetX - placeable.width
                    } else {
                        maxX - (maxX - minX) * actionOffsetX
                    }
                    val animatable = itemOffsets[position]
                    // Each placement pass retargets the button's spring. A new animateTo cancels
                    // the one running on the same Animatable, and the button is placed at the
                    // animatable's current value, so it lags behind the item.
                    scope.launch {
                        animatable.animateTo(xPosition, spring(dampingRatio = 0.5f, stiffness = 200f))
                    }
                    // Vertically centred. The zIndex puts the button nearest the right edge on top
                    // for End alignment, and the one farthest from the left edge on top for Start.
                    placeable.place(
                        animatable.value.roundToInt(),
                        layoutHeight / 2 - placeable.height / 2,
                        zIndex = if (actionAlignment == Alignment.Start) position.toFloat() else (actionPlaceables.size.toFloat() - position),
                    )
                }
            }
        }
    }
    Layout(
        content = content,
        modifier = modifier
            .pointerInput(isItemOpen, onOpenChange, onClick) {
                // Keyed on isItemOpen and the callbacks, so the tap handler restarts with the current
                // ones. An open item closes on tap instead of calling onClick.
                detectTapGestures(onTap = {
                    if (isItemOpen) {
                        // Animates the close directly instead of waiting for the caller to pass
                        // isOpen back as false.
                        scope.launch {
                            offsetX.animateTo(0f, spring(dampingRatio = 0.5f, stiffness = 200f))
                        }
                        onOpenChange(false)
                    } else {
                        onClick()
                    }
                })
            }
            .pointerInput(onOpenChange, actionAlignment, thresholdFraction) {
                // The undamped drag position: damping is applied to it once, not to an already
                // damped offset.
                var dragOffsetX = 0f
                detectHorizontalDragGestures(
                    onDragStart = { dragOffsetX = offsetX.value },
                    onDragEnd = {
                        val threshold = maxOffsetX * thresholdFraction
                        scope.launch {
                            // For End alignment the thresholds and the open position mirror to
                            // negative offsets. With maxOffsetX 136 and fraction 0.15 the
                            // threshold is 20.4, so a closed End item opens when released left of
                            // −20.4, and an open one closes when released right of −115.6.
                            val startThreshold =
                                if (actionAlignment == Alignment.Start) threshold else -threshold
                            val thresholdEnd =
                                if (actionAlignment == Alignment.Start) maxOffsetX - threshold else -maxOffsetX + threshold
                            // start holds the open offset and end the closed one.
                            val start =
                                if (actionAlignment == Alignment.Start) maxOffsetX else -maxOffsetX
                            val end = 0f
                            // A release that crosses no relevant threshold returns the item to the
                            // position of its current open state. onOpenChange fires only on a
                            // change, before the animation runs.
                            val targetOffsetX =
                                if (!isItemOpen && (
                                            actionAlignment == Alignment.Start && offsetX.value > startThreshold ||
                                                    actionAlignment != Alignment.Start && offsetX.value < startThreshold
                                            )
                                ) {
                                    onOpenChange(true)
                                    start
                                } else if (isItemOpen && (
                                            actionAlignment == Alignment.Start && offsetX.value < thresholdEnd ||
                                                    actionAlignment != Alignment.Start && offsetX.value > thresholdEnd
                                            )
                                ) {
                                    onOpenChange(false)
                                    end
                                } else if (isItemOpen) {
                                    start
                                } else {
                                    end
                                }
                            offsetX.animateTo(targetOffsetX, spring(dampingRatio = 0.5f, stiffness = 200f))
                        }
                    },
                    onHorizontalDrag = { change, dragAmount ->
                        change.consume()
                        val originValue = dragOffsetX + dragAmount
                        val valueToApply = if (originValue > maxOffsetX) {
                            // Both overshoot directions go through applyDamping, which picks the
                            // bounds for the alignment; a result on the wrong side of 0 is ignored
                            // below.
                            applyDamping(originValue, maxOffsetX, actionAlignment)
                        } else if (originValue < -maxOffsetX) {
                            applyDamping(originValue, maxOffsetX, actionAlignment)
                        } else originValue
                        // Only moves that are applied below count, as the offset stays put otherwise.
                        val applied = if (actionAlignment == Alignment.Start) valueToApply > 0 else valueToApply < 0
                        if (applied) dragOffsetX = originValue
                        scope.launch {
                            // Past the bound the offset animates to the damped value, while within
                            // it snapTo follows the finger directly.
                            if (actionAlignment == Alignment.Start) {
                                if (valueToApply > 0) {
                                    if (originValue > maxOffsetX) offsetX.animateTo(valueToApply) else offsetX.snapTo(
                                        valueToApply
                                    )
                                }
                            } else {
                                if (valueToApply < 0) {
                                    if (originValue < -maxOffsetX) offsetX.animateTo(valueToApply) else offsetX.snapTo(
                                        valueToApply
                                    )
                                }
                            }
                        }
                    }
                )
            },
        measurePolicy = policy
    )
}

// Rubber-band resistance outside the allowed range: the overshoot grows with its cube root
private fun applyDamping(
    offset: Float,
    maxOffset: Float,
    actionAlignment: Alignment.Horizontal
): Float {
    // Multiplier for the cube root: an overshoot of 1000 px shows as 10 × 25 = 250 px beyond the
    // bound, and an overshoot of 8 px as 50 px.
    val scale = 25f
    // Start items open to positive offsets and others to negative ones, so the allowed range is
    // [0, max] or [−max, 0].
    val (minBound, maxBound) = if (actionAlignment == Alignment.Start) {
        0f to maxOffset
    } else {
        -maxOffset to 0f
    }
    return when {
        // Below the range the overscroll is negative, and sign keeps the damped part on that side.
        offset < minBound -> {
            val overscroll = offset - minBound
            minBound + sign(overscroll) * cbrt(abs(overscroll)) * scale
        }

        offset > maxBound -> {
            val overscroll = offset - maxBound
            maxBound + sign(overscroll) * cbrt(abs(overscroll)) * scale
        }

        else -> offset
    }
}
