package com.melvalia.translation.translate.ui.comic

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private object AwaitPointerEventHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // This never returns normally and ends only when its coroutine is cancelled; events are
        // awaited but not consumed.
        awaitPointerEventScope {
            // Keeps awaiting pointer events for as long as the scope is active
            while (true) {
                awaitPointerEvent()
            }
        }
    }
}
