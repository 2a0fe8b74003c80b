package com.melvalia.translation.translate.desktop.floatwindow

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import com.melvalia.translation.translate.ui.main.MainViewModel
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import org.junit.BeforeClass
import stubs.server.startStubServer

@OptIn(ExperimentalTestApi::class)
class DesktopTextFloatWindowTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            val (_, port) = startStubServer(0)
            System.setProperty("translation.server", "http://127.0.0.1:$port")
        }
    }

    @Test
    fun requestedTextIsTranslatedWithTheFloatWindowEngineOnly() = runComposeUiTest {
        DesktopFloatingWindowState.showText("Hello float window")
        lateinit var viewModel: MainViewModel
        setContent {
            DesktopFloatingWindowState.textRequest?.let { viewModel = rememberFloatWindowViewModel(it) }
        }
        waitUntil(timeoutMillis = 10_000) { viewModel.results.firstOrNull()?.isLoading == false }
        // Several engines are enabled; the window keeps to its own one
        assertTrue(viewModel.availableEngines.size > 1)
        val result = viewModel.results.single()
        assertEquals(listOf(result.engine), viewModel.selectedEngines.toList())
        assertTrue(result.text.endsWith("Hello float window"), result.error ?: result.text)
        DesktopFloatingWindowState.closeText()
    }
}
