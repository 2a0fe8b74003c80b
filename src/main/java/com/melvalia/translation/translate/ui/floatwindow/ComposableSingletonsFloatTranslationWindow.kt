/*
 * Holds four icon lambdas and one content wrapper as composable values in a singleton object, so
 * each lambda is built once and the same instance is reused. Each icon reads its tint from the
 * current MaterialTheme colour scheme when it is composed.
 */
package com.melvalia.translation.translate.ui.floatwindow

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentPasteGo
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.melvalia.translation.strings.ResStrings

internal object ComposableSingletonsFloatTranslationWindow {
  /**
   * Invokes the given content unchanged, adding no layout or styling around it.
   */
  internal val passThroughContent: @Composable (content: @Composable () -> Unit) -> Unit
    = { content ->
    content()
  }

  /**
   * Tinted with onPrimaryContainer, while the other icons here use onSurfaceVariant.
   */
  internal val closeIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = "Close",
      tint = MaterialTheme.colorScheme.onPrimaryContainer,
    )
  }

  internal val clearIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.Clear,
      contentDescription = "Clear",
      tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
  }

  internal val openAppIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.OpenInNew,
      contentDescription = "Open App",
      tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
  }

  /**
   * The description comes from ResStrings, whereas the other icons use fixed English text.
   */
  internal val fromClipboardIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Default.ContentPasteGo,
      contentDescription =
          ResStrings.from_clipboard,
      tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
  }
}
