/*
 * Runs once on first composition and turns the adjusting-window flag off if there is no result
 * yet.
 */
package com.melvalia.translation.translate.ui.floatwindow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

@Composable
internal fun AdjustingWindowReset(
    hasResult: State<Boolean>,
    adjustingWindow: MutableState<Boolean>
) {
    // Keyed on Unit, so later changes to hasResult never rerun this check.
    LaunchedEffect(Unit) {
        if (!hasResult.value) {
            adjustingWindow.value = false
        }
    }
}
