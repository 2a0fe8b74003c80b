/*
 * Composition locals for the app context and navigation controller, plus opening links in the
 * desktop browser.
 */
package com.melvalia.translation.helper

import androidx.compose.runtime.staticCompositionLocalOf
import com.melvalia.translation.kmp.KMPContext
import com.melvalia.translation.kmp.NavController
import com.melvalia.translation.kmp.appCtx
import java.awt.Desktop
import java.net.URI

val LocalContext = staticCompositionLocalOf<KMPContext> { appCtx }

/**
 * Reading it outside a provider throws.
 */
val LocalNavController = staticCompositionLocalOf<NavController> { error("no NavController here") }

fun openUrl(context: KMPContext, url: String) {
    // When the browser cannot be opened, the URL is shown as a toast instead.
    runCatching { Desktop.getDesktop().browse(URI(url)) }
        .onFailure { context.toast(url) }
}
