/*
 * Builds the desktop app's main window and, beside it, the floating text and image translation
 * windows. MainWindow opens one Compose window and creates a navigation controller. It reports
 * through onCanGoBackChange whether a page sits below the current one, and it publishes a back
 * action in navigateBackCallback for as long as that controller is composed. MainRail and
 * MainNavHost share the controller: a rail click navigates, and the resulting route decides which
 * rail item is selected. ToastHost overlays the current toast, and each float window is composed
 * outside the main Window while its request in DesktopFloatingWindowState is non-null.
 */
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Translate
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.ApplicationScope
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.rememberWindowState
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.savedstate.read
import com.melvalia.compose.ai.voice.ui.AsrScreen
import com.melvalia.translation.helper.LocalNavController
import com.melvalia.translation.helper.toastState
import com.melvalia.translation.kmp.NavController
import com.melvalia.translation.kmp.base.strings.ResStrings as BaseStrings
import com.melvalia.translation.strings.ResStrings
import com.melvalia.translation.ai.strings.ResStrings as AiStrings
import com.melvalia.translation.translate.desktop.floatwindow.DesktopFloatingWindowState
import com.melvalia.translation.translate.desktop.floatwindow.DesktopImageFloatWindow
import com.melvalia.translation.translate.desktop.floatwindow.DesktopTextFloatWindow
import com.melvalia.translation.translate.desktop.shortcut.DesktopShortcutService
import com.melvalia.translation.translate.ui.TranslateScreen
import com.melvalia.translation.translate.ui.image.ImageTranslateScreen
import com.melvalia.translation.translate.ui.main.MainScreen
import com.melvalia.translation.translate.ui.settings.LlamaRuntimeManagerScreen
import com.melvalia.translation.translate.ui.settings.LocalModelEditScreen
import com.melvalia.translation.translate.ui.settings.ModelManagerScreen
import com.melvalia.translation.translate.ui.settings.SettingScreen

/** Set by the main window: goes back one page. Main's Alt+Left shortcut calls it. */
var navigateBackCallback: (() -> Unit)? = null

/** The main window: the top-level pages on a rail, a NavHost over TranslateScreen, the app's toasts. */
@Composable
fun ApplicationScope.MainWindow(
    onCanGoBackChange: (Boolean) -> Unit,
    onKeyEvent: (KeyEvent) -> Boolean = { false },
) {
    // Closing this window calls exitApplication, which ends the whole application. The window
    // starts at 1100 by 760 dp.
    Window(
        onCloseRequest = ::exitApplication,
        title = BaseStrings.app_name,
        state = rememberWindowState(width = 1100.dp, height = 760.dp),
        onKeyEvent = onKeyEvent,
    ) {
        val navController = rememberNavController()
        // Read as state, so both the rail selection and the can-go-back effect recompose whenever
        // navigation changes the top entry.
        val backStackEntry by navController.currentBackStackEntryAsState()
        // Keyed on the entry, so it reruns after every navigation. For example, Settings opened
        // from Main reports true, while the start page alone reports false.
        LaunchedEffect(backStackEntry) {
            onCanGoBackChange(navController.previousBackStackEntry != null)
        }
        // Ties the back callback and the shortcut binding to this controller's lifetime; onDispose
        // clears both, so neither outlives the controller.
        DisposableEffect(navController) {
            navigateBackCallback = { navController.popBackStack() }
            DesktopShortcutService.bind(navController, window)
            onDispose {
                navigateBackCallback = null
                DesktopShortcutService.unbind(navController)
            }
        }
        MaterialTheme {
            // Makes the same controller reachable through LocalNavController for screens deeper in
            // the tree, alongside the one passed directly to the rail and host.
            CompositionLocalProvider(LocalNavController provides navController) {
                Surface(Modifier.fillMaxSize()) {
                    Row {
                        // This is the route string of the current destination, or null before the
                        // graph has an entry; the rail compares it with each page's route.
                        MainRail(navController, backStackEntry?.destination?.route)
                        // weight(1f) gives the pages all the width the rail leaves over.
                        Box(Modifier.weight(1f)) { MainNavHost(navController) }
                    }
                    // Placed after the Row inside the same Surface, so the toast is drawn over the
                    // pages.
                    ToastHost()
                }
            }
        }
    }
    // Composed outside the Window block, so each float window is its own top-level window. Through
    // key(request.id), a request with a new id discards the old window's state instead of reusing
    // it.
    DesktopFloatingWindowState.textRequest?.let { request ->
        key(request.id) { DesktopTextFloatWindow(request, DesktopFloatingWindowState::closeText) }
    }
    DesktopFloatingWindowState.imageRequest?.let { request ->
        key(request.id) { DesktopImageFloatWindow(request, DesktopFloatingWindowState::closeImage) }
    }
}

/**
 * The order of this list is the order of the rail items. SettingScreen gets its label from the
 * else branch of title().
 */
private val topLevelPages = listOf(
    TranslateScreen.MainScreen to Icons.Default.Translate,
    TranslateScreen.ImageTranslateScreen to Icons.Default.Image,
    TranslateScreen.AsrScreen to Icons.Default.Mic,
    TranslateScreen.SettingScreen to Icons.Default.Settings,
)

/**
 * Any screen other than the first three maps to the settings label, so a new rail page needs its
 * own branch here.
 */
private fun TranslateScreen.title(): String = when (this) {
    TranslateScreen.MainScreen -> ResStrings.nav_main
    TranslateScreen.ImageTranslateScreen -> ResStrings.image_translate
    TranslateScreen.AsrScreen -> AiStrings.asr_title
    else -> ResStrings.nav_settings
}

@Composable
private fun MainRail(navController: NavController, currentRoute: String?) {
    NavigationRail {
        // launchSingleTop stops a click on the page already on top from pushing a duplicate entry.
        // Clicking a different page pushes it over the current stack.
        topLevelPages.forEach { (screen, icon: ImageVector) ->
            NavigationRailItem(
                selected = currentRoute == screen.route,
                onClick = {
                    navController.navigate(screen.route) { launchSingleTop = true }
                },
                icon = { Icon(icon, contentDescription = null) },
                label = { Text(screen.title()) },
            )
        }
    }
}

@Composable
private fun MainNavHost(navController: NavController) {
    // MainScreen is the start destination, so it lies at the bottom of the back stack and has no
    // previous entry.
    NavHost(navController, startDestination = TranslateScreen.MainScreen.route) {
        composable(TranslateScreen.MainScreen.route) { MainScreen() }

        composable(TranslateScreen.ImageTranslateScreen.route) { ImageTranslateScreen() }

        composable(TranslateScreen.AsrScreen.route) { AsrScreen() }

        composable(TranslateScreen.SettingScreen.route) { SettingScreen() }

        composable(TranslateScreen.ModelManagerScreen.route) { ModelManagerScreen() }

        composable(TranslateScreen.LlamaRuntimeManagerScreen.route) { LlamaRuntimeManagerScreen() }

        // Only isNew is declared, as a Boolean that defaults to false when omitted. id is read
        // with getString, so it is taken as a plain string from the route.
        composable(
            TranslateScreen.LocalModelEditScreen.route,
            arguments = listOf(navArgument("isNew") { type = NavType.BoolType; defaultValue = false }),
        ) { entry -> entry.arguments!!.read { LocalModelEditScreen(getString("id"), getBoolean("isNew")) } }
    }
}


@Composable
private fun ToastHost() {
    // Composes nothing while no message is present. Each new value from currentMessage recomposes
    // the toast.
    val message = toastState.currentMessage.collectAsState().value ?: return
    // Fills the window only to anchor the toast at the bottom centre, 32 dp above the edge.
    Box(Modifier.fillMaxSize().padding(bottom = 32.dp), contentAlignment = Alignment.BottomCenter) {
        // The inverse colours keep the toast in contrast with the page behind it.
        Surface(shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.inverseSurface) {
            Text(
                message,
                Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                color = MaterialTheme.colorScheme.inverseOnSurface,
            )
        }
    }
}
