/*
 * Wraps a message in a coroutine block that a launch can run to show it as a toast.
 */
package com.melvalia.translation.translate.ui.comic

import com.melvalia.translation.helper.toastState
import kotlinx.coroutines.CoroutineScope

private fun showToastBlock(message: CharSequence): suspend CoroutineScope.() -> Unit = {
    toastState.show(message.toString())
}
