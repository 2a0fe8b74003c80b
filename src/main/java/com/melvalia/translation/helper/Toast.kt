package com.melvalia.translation.helper

import com.melvalia.translation.kmp.KMPContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The app-wide scope for work that outlives a screen, on the UI thread. */
val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** The message the main window shows at its bottom; messages take turns. */
class ToastState {
    // A flow rather than a snapshot state, so the first use may come from any composition or thread.
    private val message = MutableStateFlow<String?>(null)
    val currentMessage: StateFlow<String?> = message
    private val mutex = Mutex()

    suspend fun show(message: String, durationMillis: Long = 2000) = mutex.withLock {
        this.message.value = message
        try {
            delay(durationMillis)
        } finally {
            this.message.value = null
        }
    }
}

val toastState = ToastState()

fun KMPContext.toast(message: String) {
    scope.launch { toastState.show(message) }
}

fun KMPContext.toastOnUi(message: String) = toast(message)
