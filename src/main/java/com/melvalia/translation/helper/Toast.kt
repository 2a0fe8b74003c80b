package com.melvalia.translation.helper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.melvalia.translation.kmp.KMPContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The app-wide scope for work that outlives a screen, on the UI thread. */
val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

/** The message the main window shows at its bottom; messages take turns. */
class ToastState {
    var currentMessage by mutableStateOf<String?>(null)
        private set
    private val mutex = Mutex()

    suspend fun show(message: String, durationMillis: Long = 2000) = mutex.withLock {
        currentMessage = message
        try {
            delay(durationMillis)
        } finally {
            currentMessage = null
        }
    }
}

val toastState = ToastState()

fun KMPContext.toast(message: String) {
    scope.launch { toastState.show(message) }
}

fun KMPContext.toastOnUi(message: String) = toast(message)
