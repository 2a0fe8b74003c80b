/*
 * Holds two composable lambdas as object fields, so callers reuse the same instances: a
 * backspace-style clear icon tinted with the theme's onBackground color, and a lazy-list item that
 * adds bottom navigation padding.
 */
package com.melvalia.translation.translate.ui.main

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Backspace
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.melvalia.translation.ui.FixedSizeIcon
import com.melvalia.translation.ui.NavPaddingItem

/**
 * The navPaddingItem lambda takes a LazyItemScope receiver, so it can only be called from inside a
 * lazy list's item content.
 */
internal object ComposableSingletonsMainPartTranslating {
    // Clear button icon
    internal val clearIcon: @Composable () -> Unit = {
        FixedSizeIcon(
            Icons.AutoMirrored.Filled.Backspace,
            "Clear",
            tint = MaterialTheme.colorScheme.onBackground
        )
    }

    // Bottom navigation padding item of the list
    internal val navPaddingItem: @Composable LazyItemScope.() -> Unit = {
        NavPaddingItem()
    }
}
