/*
 * Checks that leaving LocalModelEditScreen with an edited field asks for confirmation, and that
 * cancelling keeps the page and the edit. A model with a unique name and id is first stored
 * through LocalModelManager, because the screen is opened by a route built from that model. The
 * NavHost starts on a plain page so that the edit route sits above something. The route's
 * arguments are read inside the composable and passed to the screen.
 */
package com.melvalia.translation.translate.ui.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.runComposeUiTest
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.savedstate.read
import com.melvalia.compose.ai.utils.LocalModelManager
import com.melvalia.translation.helper.LocalNavController
import com.melvalia.translation.kmp.NavController
import com.melvalia.translation.strings.ResStrings
import com.melvalia.translation.translate.ui.TranslateScreen
import kotlin.test.Test

@OptIn(ExperimentalTestApi::class)
class LocalModelEditScreenTest {
    @Test
    fun leavingWithUnsavedChangesAsksFirst() = runComposeUiTest {
        // System.nanoTime keeps this run's name and id apart from models an earlier run may have
        // left in the store.
        val model = LocalModelManager.createImportedModel("", "Screen ${System.nanoTime()}", null, "", "custom_${System.nanoTime()}")
        LocalModelManager.addOrReplace(model)
        lateinit var nav: NavController
        setContent {
            nav = rememberNavController()
            CompositionLocalProvider(LocalNavController provides nav) {
                NavHost(nav, startDestination = "start") {
                    composable("start") { Text("start page") }
                    composable(
                        TranslateScreen.LocalModelEditScreen.route,
                        arguments = listOf(navArgument("isNew") { type = NavType.BoolType; defaultValue = false })
                    ) { entry ->
                        entry.arguments!!.read { LocalModelEditScreen(getString("id"), getBoolean("isNew")) }
                    }
                }
            }
        }
        // runOnIdle navigates on the UI thread after the first composition has assigned nav.
        runOnIdle { nav.navigate(TranslateScreen.localModelEditRoute(model, false)) }
        // The name field is found by its label text.
        onNodeWithText("模型名称").performTextReplacement("Renamed")
        onNodeWithContentDescription("Back").performClick()
        onNodeWithText("放弃编辑？").assertExists()
        // Cancelling closes the dialog and leaves the edited name in place.
        onNodeWithText(ResStrings.cancel).performClick()
        onNodeWithText("放弃编辑？").assertDoesNotExist()
        onNodeWithText("Renamed").assertExists()
    }
}
