/*
 * Checks that a text request set through DesktopFloatingWindowState gets a MainViewModel from
 * rememberFloatWindowViewModel that translates with a single engine even though more are
 * available. The server starts before the class, and the catalogue is refreshed so it comes from
 * that server. The request is closed after each test.
 */
package com.melvalia.translation.translate.desktop.floatwindow

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.runComposeUiTest
import com.melvalia.compose.ai.utils.ModelManager
import com.melvalia.translation.translate.ui.main.MainViewModel
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import org.junit.BeforeClass
import stubs.server.useStubServer

@OptIn(ExperimentalTestApi::class)
class DesktopTextFloatWindowTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            useStubServer()
            // The catalogue may have been loaded from another test's server, now gone
            ModelManager.refresh()
        }
    }

    @Test
    fun requestedTextIsTranslatedWithTheFloatWindowEngineOnly() = runComposeUiTest {
        // Sets the request that the composable below reads.
        DesktopFloatingWindowState.showText("Hello float window")
        var created: MainViewModel? = null
        setContent {
            // created keeps the view model for the current request so the test thread can inspect
            // it.
            DesktopFloatingWindowState.textRequest?.let { created = rememberFloatWindowViewModel(it) }
        }
        // The first result leaving the loading state means the translation either finished or
        // failed.
        waitUntil(timeoutMillis = 10_000) { created?.results?.firstOrNull()?.isLoading == false }
        val viewModel = created!!
        // Several engines are enabled; the window keeps to its own one
        assertTrue(viewModel.availableEngines.size > 1)
        val result = viewModel.results.single()
        assertEquals(listOf(result.engine), viewModel.selectedEngines.toList())
        // The text must end with the source text; on failure the message shows the error, if there
        // is one.
        assertTrue(result.text.endsWith("Hello float window"), result.error ?: result.text)
    }

    @AfterTest
    fun close() = DesktopFloatingWindowState.closeText()
}
