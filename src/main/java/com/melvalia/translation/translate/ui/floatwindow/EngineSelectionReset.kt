/*
 * When multiple engines are not allowed, replaces the view model's selected engines with only the
 * float window's current engine.
 */
package com.melvalia.translation.translate.ui.floatwindow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State

import com.melvalia.translation.translate.TranslationEngine
import com.melvalia.translation.translate.ui.main.MainViewModel

@Composable
internal fun EngineSelectionReset(
    allowMultipleEngines: Boolean,
    viewModel: MainViewModel,
    floatWindowEngine: State<TranslationEngine>
) {
    // Reruns only when allowMultipleEngines changes, and switching it to true leaves the current
    // selection as it is.
    LaunchedEffect(allowMultipleEngines) {
        if (!allowMultipleEngines) {
            viewModel.selectedEngines.clear()
            viewModel.addSelectedEngines(floatWindowEngine.value)
        }
    }
}
