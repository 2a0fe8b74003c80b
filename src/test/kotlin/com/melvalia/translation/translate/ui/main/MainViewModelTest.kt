/*
 * Runs MainViewModel translations against the stub server; the expected results are the input text
 * tagged with the target language code. The tests check that two engines give two results from
 * different engines, that the auto-correction setting decides whether Chinese text with a Chinese
 * target is redirected, and that text handed over through setNeedToTransConfig is translated as
 * soon as MainScreen composes. The server is started once for the class, and translateWith waits
 * on the view model's own state.
 */
package com.melvalia.translation.translate.ui.main

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.rememberNavController
import com.melvalia.compose.ai.utils.ModelManager
import com.melvalia.translation.AppConfig
import com.melvalia.translation.bean.TranslationConfig
import com.melvalia.translation.helper.LocalNavController
import com.melvalia.translation.setNeedToTransConfig
import com.melvalia.translation.translate.Language
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.BeforeClass
import stubs.server.useStubServer
import kotlin.test.Test
import kotlin.test.assertEquals

class MainViewModelTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for every test in the class; it points the app at its port before the
            // catalogue refresh.
            useStubServer()
            // The catalogue may have been loaded from another test's server, now gone
            ModelManager.refresh()
        }

        /**
         * Blocks the test thread, polling every 20 ms, and throws after 10 s.
         */
        fun waitFor(condition: () -> Boolean) = runBlocking {
            withTimeout(10_000) { while (!condition()) delay(20) }
        }

        /** Translates text with the first [engines] engines and gives the results' texts. */
        fun MainViewModel.translateWith(text: String, source: Language, target: Language, engines: Int = 1): List<String> {
            // Waits for the engine list to load, then replaces any earlier selection with the
            // first engines.
            waitFor { availableEngines.size >= engines }
            selectedEngines.clear()
            availableEngines.take(engines).forEach(::addSelectedEngines)
            updateTranslateText(text)
            updateSourceLanguage(source)
            updateTargetLanguage(target)
            translate()
            waitFor { !isTranslating }
            // An error takes the place of the text, so a failing engine shows its message in the
            // comparison.
            return results.map { it.error ?: it.text }
        }
    }

    @Test
    fun twoEnginesGiveTwoResults() {
        val vm = MainViewModel()
        // Both engines give the same tagged answer, and the next line checks that they really are
        // two engines.
        assertEquals(listOf("[zh] Hello", "[zh] Hello"), vm.translateWith("Hello", Language.AUTO, Language.CHINESE, engines = 2))
        assertEquals(2, vm.results.map { it.engine }.distinct().size)
    }

    @Test
    fun chineseTextWithTargetChineseIsCorrectedOnlyWhenAutoCorrectionIsOn() {
        val vm = MainViewModel()
        // English as the default target makes a correction visible, because it differs from the
        // requested Chinese.
        AppConfig.sDefaultTargetLanguage.value = Language.ENGLISH
        AppConfig.sAutoCorrectTranslationLanguage.value = false
        // With correction off, the Chinese target is kept even though the text is already Chinese.
        assertEquals(listOf("[zh] 你好，世界"), vm.translateWith("你好，世界", Language.AUTO, Language.CHINESE))
        assertEquals(Language.CHINESE, vm.targetLanguage)

        AppConfig.sAutoCorrectTranslationLanguage.value = true
        // With correction on, text already in the target language goes to the default target,
        // English, and the source becomes AUTO.
        assertEquals(listOf("[en] 你好，世界"), vm.translateWith("你好，世界", Language.AUTO, Language.CHINESE))
        assertEquals(Language.AUTO to Language.ENGLISH, vm.sourceLanguage to vm.targetLanguage)
        // An explicit pair is swapped when the text is in its target language
        assertEquals(listOf("[zh] Good morning"), vm.translateWith("Good morning", Language.CHINESE, Language.ENGLISH))
        assertEquals(Language.ENGLISH to Language.CHINESE, vm.sourceLanguage to vm.targetLanguage)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun textHandedOverIsTranslatedOnArrival() = runComposeUiTest {
        setNeedToTransConfig(TranslationConfig("Bonjour", Language.AUTO, Language.JAPANESE, false))
        // A bare ViewModelStoreOwner gives MainScreen a store for its view model outside any
        // activity.
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner, LocalNavController provides rememberNavController()) {
                MainScreen()
            }
        }
        // Passes once the Japanese-tagged result appears on screen, without any press of
        // translate.
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText("[ja] Bonjour")).fetchSemanticsNodes().isNotEmpty() }
    }
}
