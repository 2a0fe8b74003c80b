/*
 * Shows a row with a drag handle at each side and a central card holding an optional title, a
 * description, an opacity slider and a percentage readout. All state is hoisted: `alpha` comes in,
 * slider moves go out through `onAlphaChange`, and each handle sends its horizontal drag deltas,
 * tagged with its edge, through `onWidthDrag`. The panel stores nothing itself, so the caller must
 * pass the updated `alpha` back in before the slider and percentage will move.
 */
package com.melvalia.translation.translate.ui.floatwindow.components

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDragHandle
import androidx.compose.material3.VerticalDragHandleDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.melvalia.translation.translate.ui.floatwindow.FloatWindowResizeEdge

/**
 * A null, empty or whitespace-only `title` hides the heading line, while `description` is shown
 * every time, even when empty.
 */
@Composable
fun FloatWindowAdjustmentPanel(
    alpha: Float,
    onAlphaChange: (Float) -> Unit,
    onWidthDrag: (FloatWindowResizeEdge, Float) -> Unit,
    modifier: Modifier = Modifier,
    title: String? = "浮窗调整",
    description: String = "拖动左右手柄调宽度，滑动下方滑块调透明度",
) {
    // The row is at least 144dp tall, and the handles and card are centred vertically within it.
    // The tallest handle size is 84dp, so even a dragged handle fits inside the minimum height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 144.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // As the first child of the row, this handle sits at the start side, and every delta it
        // reports is tagged `Start`.
        FloatWindowWidthHandle(
            edge = FloatWindowResizeEdge.Start,
            onWidthDrag = onWidthDrag,
        )
        // `weight(1f)` gives the card all the width left over after the two fixed 24dp handle
        // boxes.
        Surface(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            shape = RoundedCornerShape(16.dp),
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
            tonalElevation = 2.dp,
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // `takeIf` returns null for a blank title, so the `let` block is skipped and no
                // empty heading takes up space.
                title?.takeIf { it.isNotBlank() }?.let { titleText ->
                    Text(
                        text = titleText,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleSmall,
                    )
                }
                Text(
                    text = description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                // The slider can only report values from 0.35 to 1, so a user cannot set an
                // opacity below 35% with it.
                Slider(
                    value = alpha,
                    onValueChange = onAlphaChange,
                    valueRange = 0.35f..1f,
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = "更通透",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // `toInt` truncates toward zero. For example, alpha 0.357 gives 35.7, which
                    // shows as "35%", and alpha 1f shows as "100%".
                    Text(
                        text = "${(alpha * 100).toInt()}%",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.labelMedium,
                    )
                    Text(
                        text = "更清晰",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
        }
        FloatWindowWidthHandle(
            edge = FloatWindowResizeEdge.End,
            onWidthDrag = onWidthDrag,
        )
    }
}

/**
 * Wraps a vertical drag handle in a fixed 24dp-wide box and forwards each horizontal drag step to
 * `onWidthDrag` together with this handle's edge.
 */
@Composable
private fun FloatWindowWidthHandle(
    edge: FloatWindowResizeEdge,
    onWidthDrag: (FloatWindowResizeEdge, Float) -> Unit,
) {
    Box(
        modifier = Modifier.width(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Each delta is the horizontal movement in pixels for one drag step, and its sign follows
        // the drag direction. It is passed on raw, so the caller decides how each edge turns it
        // into a width change.
        val dragState = rememberDraggableState { delta ->
            onWidthDrag(edge, delta)
        }
        // `draggable` is attached to the handle itself, not the surrounding box, so only the
        // visible handle area starts a drag.
        VerticalDragHandle(
            modifier = Modifier.draggable(
                state = dragState,
                orientation = Orientation.Horizontal,
            ),
            // Handle sizes for the normal, pressed and dragged states
            sizes = VerticalDragHandleDefaults.sizes(
                DpSize(10.dp, 56.dp),
                DpSize(12.dp, 68.dp),
                DpSize(14.dp, 84.dp),
            ),
        )
    }
}
