/*
 * Starts the desktop app by running one-time setup for file picking, locale, the crash handler and
 * shared init, and only then opens the main window. The window reports whether back navigation is
 * possible, and its key handler uses that flag to turn Alt+Left into a back action.
 */
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import androidx.compose.ui.window.application

import com.melvalia.translation.helper.LocaleUtils
import com.melvalia.translation.kmp.appCtx
import com.melvalia.translation.translate.utils.DesktopUncaughtExceptionHandler
import com.melvalia.translation.translate.utils.InitUtil
import com.melvalia.translation.translate.utils.initCommon

import io.github.vinceglb.filekit.FileKit

import kotlinx.coroutines.runBlocking

fun main() {
    init()
    application {
        // Compose state that MainWindow updates through onCanGoBackChange, so each key event reads
        // the current value.
        var canGoBack by remember { mutableStateOf(false) }
        // Alt + Left acts as a global "back" shortcut, handled by the main window that has the focus
        MainWindow(onCanGoBackChange = { canGoBack = it }, onKeyEvent = { keyEvent ->
            handleGlobalBackShortcut(keyEvent, canGoBack) { navigateBackCallback?.invoke() }
        })
    }
}

private fun init() {
    FileKit.init(appId = "com.melvalia.translation")
    LocaleUtils.init(appCtx)
    DesktopUncaughtExceptionHandler.init(appCtx)
    // runBlocking holds startup until the suspend common init has finished.
    runBlocking { InitUtil.initCommon() }
}

internal fun handleGlobalBackShortcut(
    event: KeyEvent,
    canGoBack: Boolean,
    onBack: () -> Unit,
): Boolean {
    // Only key-down counts, so one press triggers back once and not again on key-up.
    if (event.type != KeyEventType.KeyDown) return false

    return if (event.isAltPressed && event.key == Key.DirectionLeft) {
        // Returning false when back is unavailable leaves the event unconsumed.
        if (!canGoBack) return false
        onBack()
        true
    } else {
        false
    }
}
