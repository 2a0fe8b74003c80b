/*
 * Opens LlamaRuntimeManagerScreen inside a NavHost with one route and checks that, on an
 * unsupported platform, the page shows the unsupported message and leaves both actions disabled.
 * The screen reads LocalNavController, so the test provides the same controller the NavHost uses.
 */
package com.melvalia.translation.translate.ui.settings

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.melvalia.translation.helper.LocalNavController
import kotlin.test.Test

/** The runtime manager page on this Linux machine: the manager's own check says the platform is unsupported. */
@OptIn(ExperimentalTestApi::class)
class LlamaRuntimeManagerScreenTest {
    @Test
    fun unsupportedPlatformOffersNoInstall() = runComposeUiTest {
        setContent {
            val navController = rememberNavController()
            CompositionLocalProvider(LocalNavController provides navController) {
                NavHost(navController, "runtime") { composable("runtime") { LlamaRuntimeManagerScreen() } }
            }
        }
        // Waits up to 10 s for the message before checking the buttons.
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText("当前桌面平台暂不支持本地 llama 运行时")).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("下载并安装").assertIsNotEnabled()
        onNodeWithText("删除").assertIsNotEnabled()
    }
}
