/*
 * A Compose UI test showing that dragging the resize handle of a selection near the screenshot's
 * edge stops the rectangle at that edge. Density 1 makes a dp equal a pixel, so the 300 dp overlay
 * maps each pixel to one screenshot pixel and touch offsets are screenshot coordinates. The
 * selection lives in a mutable state that the overlay reads through selectionProvider and writes
 * through onSelectionChanged.
 */
package com.melvalia.translation.translate.ui.floatwindow.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.click
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.test.Test
import kotlin.test.assertEquals

@OptIn(ExperimentalTestApi::class)
class SelectionOverlayTest {
    @Test
    fun resizingASelectionNearTheEdgeStopsAtTheEdge() = runComposeUiTest {
        // Its left is within the 56 px minimum size of the right edge.
        var selection by mutableStateOf<IntRect?>(IntRect(260, 260, 295, 295))
        setContent {
            CompositionLocalProvider(LocalDensity provides Density(1f)) {
                SelectionOverlay(
                    modifier = Modifier.size(300.dp),
                    screenshotSize = IntSize(300, 300),
                    selectingRegion = true,
                    selectionProvider = { selection },
                    onSelectionChanged = { selection = it },
                    onTranslate = {},
                )
            }
        }
        onRoot().performTouchInput { click(Offset(275f, 275f)) }
        waitForIdle()
        // The resize handle is centred on the bottom-right corner.
        onRoot().performTouchInput {
            // The drag starts on the corner (295,295) and moves 30 px up and left. Followed
            // literally, it would leave a 5 px square. Reaching the 56 px minimum from a left of
            // 260 would need a right edge of 316, past the 300 edge, so right and bottom stop at
            // 300.
            down(Offset(295f, 295f))
            moveBy(Offset(-30f, -30f))
            up()
        }
        waitForIdle()
        assertEquals(IntRect(260, 260, 300, 300), selection)
    }
}
