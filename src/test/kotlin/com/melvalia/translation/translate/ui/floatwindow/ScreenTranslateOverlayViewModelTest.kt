/*
 * Drives ScreenTranslateOverlayViewModel against the stub server on the main dispatcher. The tests
 * cover three paths: a chosen region is cropped and sent, a running translation can be stopped,
 * and auto mode counts down and then translates by itself. Each test builds a fresh view model
 * over a synthetic screenshot whose two black bands give the server something to find, and the
 * boxes in the reply must come back in full-image pixels. setUp sets the auto-translate settings
 * before each test, and tearDown stops the server this instance started.
 */
package com.melvalia.translation.translate.ui.floatwindow

import androidx.compose.ui.unit.IntRect
import com.melvalia.translation.translate.ui.floatwindow.components.ScreenTranslateDisplayPart
import com.melvalia.translation.translate.ui.image.TranslateStage
import java.awt.Color
import java.awt.image.BufferedImage
import kotlin.test.AfterTest
import kotlin.test.BeforeTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import stubs.server.useStubServer

class ScreenTranslateOverlayViewModelTest {
    /**
     * Each test instance starts its own stub server and points the app at it.
     */
    private val server = useStubServer()

    // White, with two dark bands: (10,20)-(190,30) and (50,70)-(150,90).
    private val image = BufferedImage(200, 120, BufferedImage.TYPE_INT_RGB).apply {
        createGraphics().apply {
            color = Color.WHITE; fillRect(0, 0, 200, 120)
            color = Color.BLACK; fillRect(10, 20, 180, 10); fillRect(50, 70, 100, 20)
            dispose()
        }
    }
    /**
     * The region covers x 40 to 160 and y 60 to 100. The lower band (x 50 to 150, y 70 to 90) lies
     * wholly inside it, and the upper band (y 20 to 30) lies outside.
     */
    private val region = IntRect(40, 60, 160, 100)

    @BeforeTest
    fun setUp() {
        // Turns auto mode off and sets a 1 s countdown before each test, so the countdown test can
        // finish within its 5 s timeout.
        ScreenTranslateAutoTranslateState().apply { enabled = false; countdownSeconds = 1 }
    }

    @AfterTest
    fun tearDown() = server.stop(0, 0)

    private fun ScreenTranslateOverlayViewModel.assertRegionParts() {
        // Only the lower band lies in the region, so the crop was sent; its box is in image pixels.
        assertEquals(listOf(Triple(50, 70, 100 to 20)), displayParts.map { Triple(it.left, it.top, it.width to it.height) })
        // The part's target text carries "100x20", the size of the band that was found.
        assertTrue(displayParts.single().target.contains("100x20"))
    }

    @Test
    fun chosenRegionIsSentCroppedAndPartsComeBackInImageCoordinates() = runBlocking(Dispatchers.Main) {
        val viewModel = ScreenTranslateOverlayViewModel()
        viewModel.setImage(image)
        // Setting an image selects the whole image, 200 by 120.
        assertEquals(IntRect(0, 0, 200, 120), viewModel.selection)
        viewModel.updateSelection(region)
        viewModel.translate()
        // translate() switches the stage to Translating straight away, before any reply arrives.
        assertEquals(TranslateStage.Translating, viewModel.translateStage)
        // Polls every 20 ms while the stage can still be stopped, and fails after 5 s.
        withTimeout(5_000) { while (viewModel.translateStage.canStop) delay(20) }
        assertEquals(TranslateStage.Finished, viewModel.translateStage)
        viewModel.assertRegionParts()
    }

    @Test
    fun stopDropsTheRunningTranslation() = runBlocking(Dispatchers.Main) {
        val viewModel = ScreenTranslateOverlayViewModel()
        viewModel.setImage(image)
        viewModel.translate()
        // The stop comes right after the start, and the 500 ms wait gives any late reply time to
        // arrive. The stage must still be Idle with no parts shown.
        viewModel.stopTranslate()
        delay(500)
        assertEquals(TranslateStage.Idle, viewModel.translateStage)
        assertEquals(emptyList<ScreenTranslateDisplayPart>(), viewModel.displayParts)
    }

    @Test
    fun autoCountdownTranslatesTheRegionWhenItReachesZero() = runBlocking(Dispatchers.Main) {
        val viewModel = ScreenTranslateOverlayViewModel()
        viewModel.setImage(image)
        viewModel.updateSelection(region)
        // Turning auto on starts a countdown instead of translating at once, so the stage is still
        // Idle.
        viewModel.toggleAuto()
        assertTrue(viewModel.autoTranslateState.countdownActive)
        assertEquals(TranslateStage.Idle, viewModel.translateStage)
        // With the 1 s countdown from setUp, translation of the region should start and finish
        // well within 5 s.
        withTimeout(5_000) { while (viewModel.translateStage != TranslateStage.Finished) delay(20) }
        assertFalse(viewModel.autoTranslateState.countdownActive)
        viewModel.assertRegionParts()
        viewModel.toggleAuto()
    }
}
