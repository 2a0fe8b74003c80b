package com.melvalia.translation.translate.desktop.shortcut

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melvalia.translation.helper.toastState
import com.melvalia.translation.kmp.NavController
import com.melvalia.translation.translate.desktop.floatwindow.DesktopFloatingWindowState
import com.melvalia.translation.translate.ui.TranslateScreen
import java.awt.GraphicsEnvironment
import javax.swing.JFrame
import javax.swing.JTextField
import javax.swing.SwingUtilities
import kotlin.test.Test
import kotlin.test.assertEquals
import org.junit.Assume

@OptIn(ExperimentalTestApi::class)
class DesktopShortcutServiceTest {
    private fun waitFor(millis: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun openSettingsNavigatesThere() = runComposeUiTest {
        lateinit var navController: NavController
        setContent {
            navController = rememberNavController()
            NavHost(navController, TranslateScreen.MainScreen.route) {
                composable(TranslateScreen.MainScreen.route) {}
                composable(TranslateScreen.SettingScreen.route) {}
            }
        }
        waitForIdle()
        // bind needs a window, which a headless run cannot make: the controller is set as bind sets it
        DesktopShortcutService::class.java.getDeclaredField("navController")
            .apply { isAccessible = true }.set(DesktopShortcutService, navController)
        DesktopShortcutService.handleHotkey(DesktopShortcutAction.OpenSettings)
        waitUntil(timeoutMillis = 5000) { navController.currentDestination?.route == TranslateScreen.SettingScreen.route }
    }

    @Test
    fun translateSelectionWithoutTextShowsToast() {
        DesktopShortcutService.handleHotkey(DesktopShortcutAction.TranslateSelection)
        waitFor { toastState.currentMessage.value == "没有读取到选中文本" }
    }

    @Test
    fun translateSelectionOpensFloatWindowWithSelectedText() {
        // Copying a selection needs a display (run under xvfb-run)
        Assume.assumeFalse(GraphicsEnvironment.isHeadless())
        lateinit var frame: JFrame
        SwingUtilities.invokeAndWait {
            val field = JTextField("hello selected world")
            frame = JFrame().apply { add(field); pack(); isVisible = true }
            field.requestFocus()
            field.select(6, 14)
        }
        try {
            waitFor { frame.isFocused }
            DesktopShortcutService.handleHotkey(DesktopShortcutAction.TranslateSelection)
            waitFor { DesktopFloatingWindowState.textRequest != null }
            assertEquals("selected", DesktopFloatingWindowState.textRequest?.text)
        } finally {
            SwingUtilities.invokeAndWait { frame.dispose() }
        }
    }
}
