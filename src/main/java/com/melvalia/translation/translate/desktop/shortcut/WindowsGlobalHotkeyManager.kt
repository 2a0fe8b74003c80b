package com.melvalia.translation.translate.desktop.shortcut

import com.melvalia.translation.helper.Logger
import com.sun.jna.platform.win32.Kernel32
import com.sun.jna.platform.win32.User32
import com.sun.jna.platform.win32.WinDef
import com.sun.jna.platform.win32.WinUser
import java.util.concurrent.CountDownLatch

private const val HOTKEY_TAG = "WindowsHotkey"

/**
 * Registers the shortcuts with RegisterHotKey. A hotkey belongs to the thread that registered it,
 * so registration, the message loop and unregistration all run on one thread of its own.
 */
internal class WindowsGlobalHotkeyManager(
    private val onHotkey: (DesktopShortcutAction) -> Unit
) {
    private var thread: Thread? = null

    @Volatile
    private var threadId = 0

    @Synchronized
    fun start(shortcuts: Map<DesktopShortcutAction, DesktopShortcut>) {
        stop()
        if (shortcuts.isEmpty()) return
        val registered = CountDownLatch(1)
        thread = Thread({
            threadId = Kernel32.INSTANCE.GetCurrentThreadId()
            // Hotkey ids start at 1; a shortcut taken by another program is logged and skipped.
            val actions = shortcuts.entries.mapIndexedNotNull { index, (action, shortcut) ->
                val id = index + 1
                if (User32.INSTANCE.RegisterHotKey(null, id, shortcut.modifiers, shortcut.virtualKey)) {
                    id to action
                } else {
                    Logger.w(HOTKEY_TAG, "register ${shortcut.displayText} failed: ${Kernel32.INSTANCE.GetLastError()}")
                    null
                }
            }.toMap()
            registered.countDown()
            val msg = WinUser.MSG()
            // GetMessage returns 0 on WM_QUIT (posted by stop) and -1 on error.
            while (User32.INSTANCE.GetMessage(msg, null, 0, 0) > 0) {
                if (msg.message == WinUser.WM_HOTKEY) {
                    actions[msg.wParam.toInt()]?.let(onHotkey)
                }
            }
            actions.keys.forEach { User32.INSTANCE.UnregisterHotKey(null, it) }
        }, "desktop-global-hotkeys").apply {
            isDaemon = true
            start()
        }
        // The thread's message queue exists once registration is done, so stop can post to it.
        registered.await()
    }

    @Synchronized
    fun stop() {
        val running = thread ?: return
        thread = null
        User32.INSTANCE.PostThreadMessage(threadId, WinUser.WM_QUIT, WinDef.WPARAM(0), WinDef.LPARAM(0))
        running.join(1000)
    }
}
