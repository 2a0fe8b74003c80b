/*
 * Lets the user drag out a rectangle on a dimmed overlay that spans every monitor, then grabs that
 * region with Robot and saves it as a PNG in the cache directory. The calling thread blocks on a
 * latch while the overlay runs on the Swing event thread. The overlay's close callback stores the
 * chosen rectangle, or null on Escape or a plain click, and releases the latch. Window-local drag
 * points are shifted by the virtual screen origin before capture. The method must not be called on
 * the event dispatch thread, because the wait would block the very thread that has to show the
 * overlay.
 */
package com.melvalia.translation.translate.desktop.shortcut

import com.melvalia.translation.helper.CacheManager
import com.melvalia.translation.helper.Logger
import java.awt.BasicStroke
import java.awt.Graphics2D
import java.awt.GraphicsEnvironment
import java.awt.Point
import java.awt.Rectangle
import java.awt.Robot
import java.awt.event.KeyAdapter
import java.awt.event.KeyEvent
import java.awt.event.MouseAdapter
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import javax.imageio.ImageIO
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.SwingUtilities
import kotlin.math.abs

private const val SCREEN_CAPTURE_TAG = "DesktopCapture"

internal object DesktopScreenCaptureSelector {
    /**
     * Returns null when the user cancels, when either side of the selection is under 6 px, or when
     * capture or saving throws, in which case the failure is logged.
     */
    fun captureSelectedArea(): DesktopScreenCapture? {
        // The AtomicReference hands the rectangle from the event thread to the waiting thread with
        // guaranteed visibility.
        val selectedBounds = AtomicReference<Rectangle?>()
        val completed = CountDownLatch(1)

        SwingUtilities.invokeLater {
            val screenBounds = virtualScreenBounds()
            SelectionWindow(screenBounds) { selection ->
                selectedBounds.set(selection)
                completed.countDown()
            }.showSelection()
        }

        // Waits with no timeout until the overlay window closes.
        completed.await()
        val screenRect = selectedBounds.get() ?: return null
        // This is stricter than the 2 px drag check, so a 5x40 drag still returns null here.
        if (screenRect.width < 6 || screenRect.height < 6) return null

        // Give the overlay time to disappear before grabbing the screen
        Thread.sleep(120)

        // Covers both Robot construction and file writing, so either failure becomes a logged
        // null.
        return runCatching {
            val image = Robot().createScreenCapture(screenRect)
            DesktopScreenCapture(
                file = saveCapture(image),
                bounds = screenRect
            )
        }.onFailure {
            Logger.e(SCREEN_CAPTURE_TAG, "capture selected area failed", it)
        }.getOrNull()
    }

    private fun saveCapture(image: BufferedImage): File {
        // mkdirs creates the folder on first use and is a no-op once it exists.
        val dir = CacheManager.cacheDir.resolve("desktop_screen_captures").apply { mkdirs() }
        val file = dir.resolve("capture_${System.currentTimeMillis()}.png")
        ImageIO.write(image, "png", file)
        return file
    }

    private fun virtualScreenBounds(): Rectangle {
        // Unions all monitor bounds. For example, monitors at (-1920,0,1920,1080) and
        // (0,0,2560,1440) give (-1920,0,4480,1440).
        return GraphicsEnvironment.getLocalGraphicsEnvironment().screenDevices
            .map { it.defaultConfiguration.bounds }
            .reduce { acc, rect -> acc.union(rect) }
    }

    private class SelectionWindow(
        private val screenBounds: Rectangle,
        private val onSelected: (Rectangle?) -> Unit
    ) : JFrame() {
        private val selectionLayer = SelectionLayer(screenBounds)

        init {
            // An undecorated frame rather than an owner-less JWindow, which can never take focus
            // and so would never see Escape.
            isUndecorated = true
            bounds = screenBounds
            // A background alpha below 255 makes the undecorated frame per-pixel translucent, so
            // only the layer's painting covers the desktop.
            background = java.awt.Color(0, 0, 0, 1)
            isAlwaysOnTop = true
            focusableWindowState = true
            contentPane = selectionLayer
            // Key events go to the focused layer, not to the window.
            selectionLayer.addKeyListener(object : KeyAdapter() {
                override fun keyPressed(e: KeyEvent) {
                    if (e.keyCode == KeyEvent.VK_ESCAPE) {
                        close(null)
                    }
                }
            })
        }

        /**
         * The window is shown before focus is requested, since an invisible component cannot take
         * focus.
         */
        fun showSelection() {
            isVisible = true
            requestFocus()
            selectionLayer.requestFocusInWindow()
        }

        /**
         * The overlay is hidden and disposed before the callback releases the waiting thread.
         */
        private fun close(rect: Rectangle?) {
            isVisible = false
            dispose()
            onSelected(rect)
        }

        private inner class SelectionLayer(private val screenBounds: Rectangle) : JComponent() {
            private var start: Point? = null
            private var end: Point? = null

            init {
                isOpaque = false
                val mouse = object : MouseAdapter() {
                    // A press resets both ends, so each drag starts a fresh selection.
                    override fun mousePressed(e: MouseEvent) {
                        start = e.point
                        end = e.point
                        repaint()
                    }

                    override fun mouseDragged(e: MouseEvent) {
                        end = e.point
                        repaint()
                    }

                    // Release always closes the window; a click without a drag yields null.
                    override fun mouseReleased(e: MouseEvent) {
                        end = e.point
                        val windowRect = currentSelection()
                        close(windowRect?.toScreenRect(screenBounds))
                    }
                }
                addMouseListener(mouse)
                addMouseMotionListener(mouse)
            }

            override fun paintComponent(g: java.awt.Graphics) {
                super.paintComponent(g)
                val g2 = g.create() as Graphics2D
                g2.composite = java.awt.AlphaComposite.SrcOver
                g2.color = java.awt.Color(0, 0, 0, 90)
                // Dims the whole overlay; the Clear composite below then punches the selection
                // out, so that region shows the desktop undimmed.
                g2.fillRect(0, 0, width, height)

                currentSelection()?.let { rect ->
                    g2.composite = java.awt.AlphaComposite.Clear
                    g2.fillRect(rect.x, rect.y, rect.width, rect.height)
                    g2.composite = java.awt.AlphaComposite.SrcOver
                    g2.color = java.awt.Color(80, 160, 255)
                    g2.stroke = BasicStroke(2f)
                    g2.drawRect(rect.x, rect.y, rect.width, rect.height)
                    g2.color = java.awt.Color(255, 255, 255, 210)
                    // The size label sits 8 px above the box and is clamped to y=18 near the top
                    // edge. For example, rect.y=4 gives max(18,-4)=18.
                    g2.drawString("${rect.width} x ${rect.height}", rect.x + 8, maxOf(18, rect.y - 8))
                }
                // Disposes only the copy made by create, leaving the caller's Graphics intact.
                g2.dispose()
            }

            private fun currentSelection(): Rectangle? {
                val local = start ?: return null
                val current = end ?: return null
                // Each axis must move at least 2 px. For example, a start of (10,10) and an end of
                // (11,50) gives null.
                if (abs(local.x - current.x) < 2 || abs(local.y - current.y) < 2) return null
                val x = minOf(local.x, current.x)
                val y = minOf(local.y, current.y)
                // The rectangle is normalised for any drag direction. For example, a start of
                // (100,80) and an end of (40,20) gives Rectangle(40,20,60,60).
                return Rectangle(x, y, abs(local.x - current.x), abs(local.y - current.y))
            }
        }
    }
}

/**
 * The window's bounds equal the virtual screen, so adding its origin gives screen coordinates. For
 * example, local (100,50) with origin (-1920,0) becomes (-1820,50).
 */
private fun Rectangle.toScreenRect(screenBounds: Rectangle): Rectangle {
    return Rectangle(
        x + screenBounds.x,
        y + screenBounds.y,
        width,
        height
    )
}
