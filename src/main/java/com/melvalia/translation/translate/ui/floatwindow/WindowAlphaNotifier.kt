/*
 * Reports the window alpha to the callback on first composition and each time the saved alpha
 * changes.
 */
package com.melvalia.translation.translate.ui.floatwindow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.melvalia.data_saver.core.DataSaverMutableState

@Composable
internal fun WindowAlphaNotifier(
    onWindowAlphaChange: (Float) -> Unit,
    windowAlpha: DataSaverMutableState<Float>
) {
    // Keyed on the value itself, so setting an equal alpha does not notify again.
    LaunchedEffect(windowAlpha.value) {
        onWindowAlphaChange(windowAlpha.value)
    }
}
