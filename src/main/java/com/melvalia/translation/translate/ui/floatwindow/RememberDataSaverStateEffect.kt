/*
 * Function object usable as a DisposableEffect body. Each call returns a new disposal handler
 * bound to the same key, policy and shared state reference.
 */
package com.melvalia.translation.translate.ui.floatwindow

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.melvalia.data_saver.core.DataSaverMutableState
import com.melvalia.data_saver.core.SavePolicy

import kotlin.jvm.internal.Ref

internal class RememberDataSaverStateEffect(
    private val key: String,
    val savePolicy: SavePolicy,
    val state: Ref.ObjectRef<DataSaverMutableState<*>?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // state is passed as the reference, so the element it holds when dispose runs is what gets
        // saved.
        return RememberDataSaverStateDisposable(key, savePolicy, state)
    }
}
