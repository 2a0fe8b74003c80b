/*
 * Shared page frame and small layout helpers for Compose screens. CommonPage stacks a top app bar
 * over the caller's content, and the content gets all height left under the bar, so the bar stays
 * put. The back button shows only when the navigation controller has a previous back-stack entry,
 * so the first page of a stack has none. FixedSizeIcon and SpacerHeight wrap Icon and Spacer with
 * a 24dp size and a given height.
 */
package com.melvalia.translation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melvalia.translation.helper.LocalNavController

/** A page with a top bar: its title, a back button when there is somewhere to go back to, and actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CommonPage(
    title: String,
    modifier: Modifier = Modifier,
    action: @Composable RowScope.() -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    val navController = LocalNavController.current
    Column(modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text(title) },
            navigationIcon = {
                if (navController.previousBackStackEntry != null) {
                    // Pops one entry off the back stack.
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            },
            actions = action,
        )
        // weight(1f) hands the content the remaining height; nothing here scrolls, so a page that
        // may overflow scrolls its own content, as SettingScreen does.
        Box(Modifier.weight(1f)) { Column { content() } }
    }
}

@Composable
fun FixedSizeIcon(
    icon: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    Icon(icon, contentDescription, modifier.size(24.dp), tint)
}

@Composable
fun SpacerHeight(height: Dp) = Spacer(Modifier.height(height))
