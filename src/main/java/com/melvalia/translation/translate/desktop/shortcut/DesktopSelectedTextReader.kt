package com.melvalia.translation.translate.desktop.shortcut

import com.melvalia.translation.helper.Logger
import java.awt.Robot
import java.awt.Toolkit
import java.awt.datatransfer.DataFlavor
import java.awt.datatransfer.StringSelection
import java.awt.event.KeyEvent

private const val SELECTED_TEXT_TAG = "SelectedTextReader"

internal object DesktopSelectedTextReader {
    /**
     * Copies the selection of the focused program with Ctrl+C and reads it from the clipboard, then
     * puts the clipboard's earlier contents back. Empty when nothing was copied.
     */
    fun readSelectedText(): String = runCatching {
        val clipboard = Toolkit.getDefaultToolkit().systemClipboard
        val previous = runCatching { clipboard.getContents(null) }.getOrNull()
        // Emptied first, so an old clipboard text is not taken for the selection.
        clipboard.setContents(StringSelection(""), null)
        try {
            val robot = Robot()
            // The hotkey's own modifiers may still be held; Alt+Ctrl+C would not copy.
            listOf(KeyEvent.VK_ALT, KeyEvent.VK_SHIFT, KeyEvent.VK_WINDOWS).forEach { robot.keyRelease(it) }
            robot.keyPress(KeyEvent.VK_CONTROL)
            robot.keyPress(KeyEvent.VK_C)
            robot.keyRelease(KeyEvent.VK_C)
            robot.keyRelease(KeyEvent.VK_CONTROL)
            // The other program copies asynchronously: wait up to 600 ms.
            var text = ""
            repeat(12) {
                if (text.isEmpty()) {
                    Thread.sleep(50)
                    text = runCatching { clipboard.getData(DataFlavor.stringFlavor) as? String }.getOrNull().orEmpty()
                }
            }
            text
        } finally {
            previous?.let { runCatching { clipboard.setContents(it, null) } }
        }
    }.onFailure {
        Logger.e(SELECTED_TEXT_TAG, "read selected text failed", it)
    }.getOrDefault("")
}
