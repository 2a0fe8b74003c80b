/*
 * Registers global hotkeys on Windows and turns each press into an app action. The actions are
 * translating the selected text, translating a screen region, or raising the main window on a
 * chosen screen. bind stores the navigation controller and window, then reload starts the hotkey
 * manager with the saved shortcuts. unbind clears that state only when the same controller is
 * passed, but it always stops the manager. Text reads and screen captures run on IO, and their
 * results are handed to the floating window on the Main-dispatched scope.
 */
package com.melvalia.translation.translate.desktop.shortcut

import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.scope as appScope
import com.melvalia.translation.helper.toastState
import com.melvalia.translation.kmp.NavController
import com.melvalia.translation.translate.desktop.floatwindow.DesktopFloatBounds
import com.melvalia.translation.translate.desktop.floatwindow.DesktopFloatingWindowState
import com.melvalia.translation.translate.navigateSingleTop
import com.melvalia.translation.translate.ui.TranslateScreen
import java.awt.EventQueue
import java.awt.Frame
import java.awt.GraphicsEnvironment
import java.awt.Window
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

private const val DESKTOP_SHORTCUT_TAG = "DesktopShortcut"

object DesktopShortcutService {
    /**
     * SupervisorJob keeps one failing UI launch from cancelling later launches on this shared
     * scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var navController: NavController? = null
    private var mainWindow: Window? = null
    private var manager: WindowsGlobalHotkeyManager? = null

    fun bind(navController: NavController, window: Window) {
        this.navController = navController
        this.mainWindow = window
        reload()
    }

    fun unbind(navController: NavController) {
        if (this.navController == navController) {
            this.navController = null
            this.mainWindow = null
        }
        // The manager is stopped even when a different controller is bound, so hotkeys go off
        // whichever controller unbinds.
        stop()
    }

    fun reload() {
        if (!isWindows()) {
            Logger.i(DESKTOP_SHORTCUT_TAG, "global shortcuts are only enabled on Windows")
            return
        }
        val shortcuts = DesktopShortcutPrefs.allShortcuts()
        // The manager is created once and kept. Later reload calls restart it with the current
        // shortcut set.
        if (manager == null) {
            manager = WindowsGlobalHotkeyManager { action ->
                handleHotkey(action)
            }
        }
        manager?.start(shortcuts)
    }

    fun stop() {
        manager?.stop()
    }

    internal fun handleHotkey(action: DesktopShortcutAction) {
        when (action) {
            DesktopShortcutAction.TranslateSelection -> translateSelection()
            DesktopShortcutAction.ScreenshotTranslate -> screenshotTranslate()
            DesktopShortcutAction.OpenMain -> navigateTo(TranslateScreen.MainScreen.route)
            DesktopShortcutAction.OpenImageTranslate -> navigateTo(TranslateScreen.ImageTranslateScreen.route)
            DesktopShortcutAction.OpenSettings -> navigateTo(TranslateScreen.SettingScreen.route)
        }
    }

    private fun translateSelection() {
        // Each press gets a fresh IO scope so the blocking read stays off the Main thread. Nothing
        // keeps a reference to this scope.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            val text = DesktopSelectedTextReader.readSelectedText().trim()
            if (text.isBlank()) {
                appScope.launch { toastState.show("没有读取到选中文本") }
                return@launch
            }
            // The floating window is updated back on the Main-dispatched scope.
            scope.launch {
                DesktopFloatingWindowState.showText(text)
            }
        }
    }

    private fun screenshotTranslate() {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // A null capture counts as a cancelled selection: it is logged and nothing is shown.
            val capture = DesktopScreenCaptureSelector.captureSelectedArea() ?: run {
                Logger.d(DESKTOP_SHORTCUT_TAG, "screen capture canceled")
                return@launch
            }
            scope.launch {
                DesktopFloatingWindowState.showImage(
                    capture.file.absolutePath,
                    DesktopFloatBounds(
                        capture.bounds.x,
                        capture.bounds.y,
                        capture.bounds.width,
                        capture.bounds.height
                    )
                )
            }
        }
    }

    private fun navigateTo(route: String) {
        scope.launch {
            bringAppToFront()
            // With no bound controller, the window is still raised but no navigation takes place.
            navController?.navigateSingleTop(route, false)
        }
    }

    private fun bringAppToFront() {
        EventQueue.invokeLater {
            // If the bound window is missing or no longer displayable, the first displayable Frame
            // is used. If there is none, nothing is raised.
            val target = mainWindow?.takeIf { it.isDisplayable }
                ?: Window.getWindows().firstOrNull { it.isDisplayable && it is Frame }
            if (target is Frame) {
                // Only the ICONIFIED bit is cleared, so other state bits survive. For example,
                // MAXIMIZED_BOTH|ICONIFIED (6|1 = 7) becomes 6, which restores the window as
                // maximized.
                if (target.extendedState and Frame.ICONIFIED != 0) {
                    target.extendedState = target.extendedState and Frame.ICONIFIED.inv()
                }
                target.isVisible = true
                target.toFront()
                target.requestFocus()
            } else if (target != null) {
                target.isVisible = true
                target.toFront()
                target.requestFocus()
            }
        }
    }

    private fun isWindows(): Boolean {
        // Headless environments are excluded because hotkeys and window raising need a display.
        return !GraphicsEnvironment.isHeadless() &&
            System.getProperty("os.name").contains("Windows", ignoreCase = true)
    }
}
