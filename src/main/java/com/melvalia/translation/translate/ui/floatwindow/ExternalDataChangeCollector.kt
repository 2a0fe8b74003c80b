/*
 * Receives key/value change notifications from an external data flow and pushes matching values
 * into a shared Float saver state without saving them again. Notifications for other keys are only
 * logged. A value equal to the current state is skipped. A non-Float value goes through a
 * registered restore converter, and null resets the state to initialValue.
 */
package com.melvalia.translation.translate.ui.floatwindow

import com.melvalia.data_saver.core.DataSaverConverter
import com.melvalia.data_saver.core.DataSaverLogger
import com.melvalia.data_saver.core.DataSaverMutableState

import kotlin.reflect.typeOf

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * The state reference is shared with its creator; while its element is null, matching values are
 * still converted but nothing is updated.
 */
internal class ExternalDataChangeCollector(
    private val key: String,
    private val state: Ref.ObjectRef<DataSaverMutableState<Float>?>,
    val initialValue: Float
) : FlowCollector<Pair<String, Any?>> {
    override suspend fun emit(value: Pair<String, Any?>) {
        val v = value.second
        DataSaverLogger.log("externalDataChangedFlow: $key -> $v")
        if (value.first == key) {
            // 如果当前状态需要同步数据，则更新成新的值
            if (v != state.element?.value) {
                val newValue = if (v != null) {
                    try {
                        v as Float
                    } catch (e: Exception) {
                        // Only String values can be restored. The exact Float converter is tried
                        // first, then any raw-type converter whose class accepts java.lang.Float,
                        // and if neither exists the original cast exception is rethrown.
                        if (v !is String) throw e
                        // 以字符串形式保存的值，借助已注册的转换器还原
                        val restore = DataSaverConverter.exactTypeRestoreConverters[DataSaverConverter.normalizeTypeKey(typeOf<Float>().toString())]
                            ?: DataSaverConverter.rawTypeRestoreConverters.keys
                                .firstOrNull { it.isAssignableFrom(Float::class.javaObjectType) }
                                ?.let { DataSaverConverter.rawTypeRestoreConverters[it] }
                            ?: throw e
                        restore(v) as Float
                    }
                } else {
                    // typeOf<Float>() is not nullable, so a null external value always becomes
                    // initialValue.
                    if (typeOf<Float>().isMarkedNullable) null as Float else initialValue
                }
                // Setting without saving keeps the externally supplied value from being written
                // back to storage by this state.
                state.element?.setValueWithoutSave(newValue)
            }
        }
    }
}
