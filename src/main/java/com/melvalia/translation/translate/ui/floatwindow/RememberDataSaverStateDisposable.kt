/*
 * Disposal handler that, under the DISPOSED save policy, saves the held state when it leaves
 * composition, but only if its value changed since init.
 */
package com.melvalia.translation.translate.ui.floatwindow

import androidx.compose.runtime.DisposableEffectResult

import com.melvalia.data_saver.core.DataSaverLogger
import com.melvalia.data_saver.core.DataSaverMutableState
import com.melvalia.data_saver.core.SavePolicy

import kotlin.jvm.internal.Ref

internal class RememberDataSaverStateDisposable(
    private val key: String,
    val savePolicy: SavePolicy,
    val state: Ref.ObjectRef<DataSaverMutableState<*>?>,
) : DisposableEffectResult {
    override fun dispose() {
        DataSaverLogger.log("rememberDataSaverState: state of key=\"$key\" onDisposed!")
        // Any other policy, a null element, or an unchanged value only logs and saves nothing.
        if (savePolicy == SavePolicy.DISPOSED && state.element != null && state.element!!.valueChangedSinceInit()) {
            state.element!!.saveData()
        }
    }

}
