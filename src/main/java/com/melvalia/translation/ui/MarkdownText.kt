/*
 * Renders markdown line by line as Text items spaced 4dp apart, with no real parsing.
 */
package com.melvalia.translation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A plain rendering of markdown: headings in bold, other lines as they are. */
@Composable
fun MarkdownText(markdown: String, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        markdown.lines().forEach { line ->
            if (line.startsWith("#")) {
                // A # line of any level becomes a bold heading, e.g. "## Setup" shows as "Setup".
                Text(line.trimStart('#').trim(), style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            } else {
                // Every ** and backtick is dropped, so "**bold** `x`" shows as "bold x"; other
                // markup stays as written.
                Text(line.replace("**", "").replace("`", ""), style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
