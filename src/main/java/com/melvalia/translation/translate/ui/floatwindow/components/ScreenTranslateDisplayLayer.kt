/*
 * Overlays translated text on an image that is stretched to fill this layer. Each part's
 * image-pixel box is scaled separately along x and y.
 */
package com.melvalia.translation.translate.ui.floatwindow.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Draws each part's text over its box; boxes are in image pixels, scaled to this layer's size.
 */
@Composable
internal fun ScreenTranslateDisplayLayer(
    parts: List<ScreenTranslateDisplayPart>,
    imageSize: IntSize,
    modifier: Modifier = Modifier,
) {
    // A zero or negative image size would make the scales infinite or negative, so nothing is
    // drawn.
    if (imageSize.width <= 0 || imageSize.height <= 0) return
    val density = LocalDensity.current
    BoxWithConstraints(modifier = modifier) {
        // Example: a 1000×500 image in a 500×250 px layer gives 0.5 on both axes, so a part at
        // left 200 with width 300 lands at 100 px with a 150 px wide box.
        val scaleX = constraints.maxWidth.toFloat() / imageSize.width
        val scaleY = constraints.maxHeight.toFloat() / imageSize.height
        // The offset takes pixels, while requiredSize needs dp, hence the density conversion.
        // requiredSize keeps the scaled box size even against the parent's constraints.
        parts.forEach { part ->
            Text(
                text = part.target,
                color = Color.White,
                fontSize = 12.sp,
                lineHeight = 14.sp,
                modifier = Modifier
                    .offset { IntOffset((part.left * scaleX).toInt(), (part.top * scaleY).toInt()) }
                    .requiredSize(
                        width = with(density) { (part.width * scaleX).toDp() },
                        height = with(density) { (part.height * scaleY).toDp() },
                    )
                    .background(Color.Black.copy(alpha = 0.72f), RoundedCornerShape(4.dp))
                    .padding(2.dp),
            )
        }
    }
}
