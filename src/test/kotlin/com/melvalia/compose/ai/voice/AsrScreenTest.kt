/*
 * Drives AsrScreen end to end in a Compose UI test. In transcribe-only mode it records the WAV
 * prepared by AsrViewModelTest.startServer and waits for the second segment. It then stops
 * recording and presses the translate button once it appears. A NavHost with the asr and
 * nav_trans_main routes gives the screen somewhere to navigate to. The transcript hand-over is
 * read back through takeNeedToTransConfig.
 */
package com.melvalia.compose.ai.voice

import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.voice.ui.AsrScreen
import com.melvalia.compose.ai.voice.viewmodel.AsrViewModel
import com.melvalia.translation.ai.strings.ResStrings
import com.melvalia.translation.helper.DataSaverUtils
import com.melvalia.translation.helper.LocalNavController
import com.melvalia.translation.kmp.viewModel
import com.melvalia.translation.takeNeedToTransConfig
import kotlin.test.Test
import kotlin.test.assertTrue

class AsrScreenTest {
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun transcribeOnlyThenTranslateThis() = runComposeUiTest {
        // Reuses the other test's setup, which starts the server and sets translation.asr.wav to
        // the generated two-segment WAV.
        AsrViewModelTest.startServer()
        // The token must be non-empty; AsrViewModelTest shows that an empty one ends in a login
        // error.
        DataSaverUtils.saveData("jwt_token", "test-token")
        setContent {
            val navController = rememberNavController()
            CompositionLocalProvider(LocalNavController provides navController) {
                NavHost(navController, startDestination = "asr") {
                    composable("asr") {
                        // The model is set on the view model obtained inside this destination,
                        // which is the scope that AsrScreen is composed in.
                        viewModel<AsrViewModel>().setModel(Model(chatBotId = 31, name = "stub model"))
                        AsrScreen()
                    }
                    composable("nav_trans_main") { Text("main page") }
                }
            }
        }
        onNodeWithText(ResStrings.asr_mode_asr_only).performClick()
        onNodeWithText(ResStrings.asr_start_recording).performScrollTo().performClick()
        // Text from segment 2 showing up means the recording has passed both voiced parts of the
        // file.
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText("segment 2,", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText(ResStrings.asr_stop_recording).performClick()
        waitUntil(timeoutMillis = 5_000) { onAllNodes(hasText(ResStrings.go_to_translate)).fetchSemanticsNodes().isNotEmpty() }
        // 导航只能在 UI 线程进行
        val translate = onNodeWithText(ResStrings.go_to_translate)
        runOnUiThread { translate.performClick() }
        onNodeWithText("main page").assertExists()
        // The config must exist, start with segment 1 and contain segment 2, so the whole
        // transcript was handed over, not just the last entry.
        val config = takeNeedToTransConfig()!!
        assertTrue(config.text.startsWith("segment 1,") && "segment 2," in config.text, config.text)
    }
}
