/*
 * Runs the real MainWindow in a Compose application on a daemon thread and watches the can-go-back
 * flag it reports through a blocking queue. The test waits for the first false report, finds the
 * showing ComposeWindow, clicks the settings rail item with java.awt.Robot until a true report
 * comes, then sends Alt+Left and expects false. The key handler passes the last reported flag to
 * handleGlobalBackShortcut, so going back depends on these reports arriving first.
 */
import androidx.compose.ui.awt.ComposeWindow
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.application
import com.melvalia.translation.kmp.base.strings.ResStrings
import java.awt.Robot
import java.awt.Window
import java.awt.event.InputEvent
import java.awt.event.KeyEvent
import java.util.concurrent.LinkedBlockingQueue
import javax.swing.SwingUtilities
import java.util.concurrent.TimeUnit.SECONDS
import kotlin.concurrent.thread
import kotlin.test.Test
import kotlin.test.assertEquals

/** The main window as Main wires it at start: a second page, then Alt+Left shows the first again. */
class MainWindowTest {
    @Test
    fun altLeftGoesBackToTheFirstPage() {
        var canGoBack = false
        val changes = LinkedBlockingQueue<Boolean>()
        var app: ApplicationScope? = null
        // application blocks until the app exits, so it runs on its own thread and leaves the test
        // thread free to drive it.
        thread(isDaemon = true) {
            application(exitProcessOnExit = false) {
                app = this
                MainWindow(onCanGoBackChange = { canGoBack = it; changes.put(it) }, onKeyEvent = { keyEvent ->
                    handleGlobalBackShortcut(keyEvent, canGoBack) { navigateBackCallback?.invoke() }
                })
            }
        }
        try {
            goForwardThenBack(changes)
        } finally {
            // Closes the window, so later tests in this JVM share no page with it
            SwingUtilities.invokeAndWait { app?.exitApplication() }
        }
    }

    private fun goForwardThenBack(changes: LinkedBlockingQueue<Boolean>) {
        // The first false report means the first page has composed; startup gets up to 60 seconds.
        assertEquals(false, changes.poll(60, SECONDS))
        changes.clear()
        var window: ComposeWindow? = null
        // Polls up to 100 times, 100ms apart, for a showing ComposeWindow.
        repeat(100) { if (window == null) window = showingWindow() ?: null.also { Thread.sleep(100) } }
        assertEquals(ResStrings.app_name, window!!.title)
        Thread.sleep(1000)
        val robot = Robot().apply { autoDelay = 50 }
        val origin = window!!.contentPane.locationOnScreen
        // The fourth rail item, the settings page; clicked again while the first frames are slow to come
        val wentForward = (1..5).any {
            robot.mouseMove(origin.x + 40, origin.y + 200)
            robot.mousePress(InputEvent.BUTTON1_DOWN_MASK)
            robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK)
            generateSequence { changes.poll(3, SECONDS) }.firstOrNull { it } == true
        }
        assertEquals(true, wentForward)

        robot.keyPress(KeyEvent.VK_ALT)
        robot.keyPress(KeyEvent.VK_LEFT)
        robot.keyRelease(KeyEvent.VK_LEFT)
        robot.keyRelease(KeyEvent.VK_ALT)
        // The next report must be false within 10 seconds.
        assertEquals(false, changes.poll(10, SECONDS))
    }

    private fun showingWindow() = Window.getWindows().filterIsInstance<ComposeWindow>().firstOrNull { it.isShowing }
}
