/*
 * Persists typed settings in a properties file and exposes them as Compose state.
 * DataSaverProperties loads the file once when built, stores each value as text and rewrites the
 * whole file on every save. Reads parse the text back according to the runtime type of the
 * default. mutableDataSaverStateOf reads the saved value first, then DataSaverMutableState holds
 * it in snapshot state and, under IMMEDIATELY, saves on each assignment, optionally on a
 * background IO scope.
 */
package com.melvalia.data_saver.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.util.Properties
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** A key-value store whose values keep the type of the default they are read with. */
interface DataSaverInterface {
    fun <T> saveData(key: String, data: T)
    fun <T> readData(key: String, default: T): T
}

/** Keeps the values in a properties file, written again on every change. */
class DataSaverProperties(private val file: File) : DataSaverInterface {
    private val props = Properties().apply {
        if (file.exists()) file.inputStream().use { load(it) }
    }

    override fun <T> saveData(key: String, data: T) = synchronized(props) {
        // Enums are stored by name, everything else by toString: Language.ENGLISH becomes
        // "ENGLISH", 3 becomes "3".
        props.setProperty(key, if (data is Enum<*>) data.name else data.toString())
        flush()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> readData(key: String, default: T): T = synchronized(props) {
        // A missing key gives the default. So does an unparsable value: stored "abc" read with
        // default 3 yields toIntOrNull null, then 3.
        val raw = props.getProperty(key) ?: return default
        (when (default) {
            is Boolean -> raw.toBooleanStrictOrNull()
            is Int -> raw.toIntOrNull()
            is Long -> raw.toLongOrNull()
            is Float -> raw.toFloatOrNull()
            is Double -> raw.toDoubleOrNull()
            is String -> raw
            is Enum<*> -> default.javaClass.enumConstants.firstOrNull { (it as Enum<*>).name == raw }
            else -> null
        } ?: default) as T
    }

    private fun flush() {
        file.parentFile?.mkdirs()
        // Rewrites the whole file each time; callers hold the props lock, so two saves cannot
        // interleave their writes.
        file.outputStream().use { props.store(it, null) }
    }
}

enum class SavePolicy { IMMEDIATELY, DISPOSED }

object DataSaverLogger {
    fun log(msg: String) = println("DataSaver: $msg")
}

private val saveScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/** A Compose state backed by the store: with IMMEDIATELY, each new value is saved at once. */
class DataSaverMutableState<T>(
    private val dataSaver: DataSaverInterface,
    private val key: String,
    initialValue: T,
    private val savePolicy: SavePolicy = SavePolicy.IMMEDIATELY,
    private val async: Boolean = false,
) : MutableState<T> {
    private val initial = initialValue
    private val state = mutableStateOf(initialValue)

    override var value: T
        get() = state.value
        set(value) {
            state.value = value
            // Under DISPOSED an assignment changes only memory; saveData must be called to persist
            // it.
            if (savePolicy == SavePolicy.IMMEDIATELY) saveData()
        }

    fun saveData() {
        // Captured before launching, so an async save writes the value at call time even if it
        // changes again.
        val current = state.value
        if (async) saveScope.launch { dataSaver.saveData(key, current) } else dataSaver.saveData(key, current)
    }

    // initial is the value read from the store, so this is true only after a change made since
    // construction.
    fun valueChangedSinceInit() = state.value != initial

    override fun component1(): T = value
    // Assigns through value so the save policy still applies.
    override fun component2(): (T) -> Unit = { value = it }

    operator fun getValue(thisObj: Any?, property: KProperty<*>): T = value
    operator fun setValue(thisObj: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}

fun <T> mutableDataSaverStateOf(
    dataSaverInterface: DataSaverInterface,
    key: String,
    initialValue: T,
    savePolicy: SavePolicy = SavePolicy.IMMEDIATELY,
    async: Boolean = false,
): DataSaverMutableState<T> = DataSaverMutableState(
    dataSaverInterface, key, dataSaverInterface.readData(key, initialValue), savePolicy, async
)
