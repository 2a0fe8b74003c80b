/*
 * Starts collecting the saver's external change flow into the given state, but only when sensing
 * is enabled both by the caller and by the DataSaverInterface.
 */
package com.melvalia.translation.translate.ui.floatwindow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.melvalia.data_saver.core.DataSaverInterface
import com.melvalia.data_saver.core.DataSaverLogger
import com.melvalia.data_saver.core.DataSaverMutableState

import kotlin.jvm.internal.Ref

@Composable
internal fun ExternalDataSensor(
    saverInterface: DataSaverInterface,
    senseExternalDataChange: Boolean,
    state: Ref.ObjectRef<DataSaverMutableState<Float>?>,
    key: String,
    initialValue: Float
) {
    // Restarts when either key changes; collection lasts until the effect leaves composition.
    LaunchedEffect(senseExternalDataChange, state) {
        // With no state element there is nothing to update, so no collection starts.
        if(!senseExternalDataChange || state.element == null) return@LaunchedEffect
        if (!saverInterface.senseExternalDataChange) {
            DataSaverLogger.e("to enable senseExternalDataChange, you should set `senseExternalDataChange` to true in DataSaverInterface")
            return@LaunchedEffect
        }
        // If externalDataChangedFlow is null, the safe call skips collection without logging.
        saverInterface.externalDataChangedFlow?.collect(ExternalDataChangeCollector(key, state, initialValue))
    }
}
