package com.melvalia.translation.translate

import androidx.navigation.NavGraph.Companion.findStartDestination
import com.melvalia.translation.kmp.NavController

/**
 * Opens a top-level page: the stack is cut back to the start page and the page is not stacked
 * twice; with restoreState, the page's saved state comes back.
 */
fun NavController.navigateSingleTop(route: String, restoreState: Boolean = true) {
    navigate(route) {
        popUpTo(graph.findStartDestination().id) {
            saveState = restoreState
        }
        launchSingleTop = true
        this.restoreState = restoreState
    }
}
