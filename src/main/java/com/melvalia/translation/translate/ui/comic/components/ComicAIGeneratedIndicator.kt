/*
 * Comic-screen version of the AI-generated badge that passes its modifier and colors straight to
 * AIGeneratedBadge. By default the background is secondaryContainer at 0.88 alpha and the content
 * is onSecondaryContainer, both from the current MaterialTheme.
 */
package com.melvalia.translation.translate.ui.comic.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.melvalia.translation.translate.ui.widget.AIGeneratedBadge

@Composable
fun ComicAIGeneratedIndicator(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.88f),
    contentColor: Color = MaterialTheme.colorScheme.onSecondaryContainer,
) {
    AIGeneratedBadge(
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
    )
}
