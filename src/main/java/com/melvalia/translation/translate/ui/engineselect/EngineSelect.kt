/*
 * Private composable fragments for an engine-selection screen: icons tinted with the theme's
 * onSurfaceVariant colour, short text labels, and a scrollable Markdown help panel. Each fragment
 * is a self-contained piece of slot content with no state or parameters. Several are extensions on
 * RowScope or LazyItemScope, so they can only be called inside a row-scoped slot or a lazy list
 * item. Labels and icon descriptions come from ResStrings, except for two icons whose content
 * descriptions are literal strings.
 */
package com.melvalia.translation.translate.ui.engineselect

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melvalia.translation.helper.assetsStringLocalized
import com.melvalia.translation.strings.ResStrings
import com.melvalia.translation.ui.HintText
import com.melvalia.translation.ui.MarkdownText

@Composable
private fun LocalModelHelpContent() {
    // The Markdown comes from assetsStringLocalized("local_model_help.md"). Capping the height at
    // 420dp before adding verticalScroll keeps long help text scrolling within a bounded box
    // instead of growing without limit.
    MarkdownText(
        markdown = assetsStringLocalized("local_model_help.md"),
        modifier = Modifier
            .heightIn(max = 420.dp)
            .verticalScroll(rememberScrollState()),
        textAlign = TextAlign.Start
    )
}

@Composable
private fun AddPresetIcon() {
    Icon(Icons.Default.AddCircleOutline, ResStrings.add_preset, tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

/**
 * The LazyItemScope receiver is required because fillParentMaxWidth exists only there. It sizes
 * the hint to the width of the enclosing lazy list.
 */
@Composable
private fun LazyItemScope.PresetHintItem() {
    HintText(
        text = ResStrings.preset_hint,
        modifier = Modifier.fillParentMaxWidth()
    )
}

@Composable
private fun FilterIcon() {
    Icon(Icons.Default.FilterList, ResStrings.filter, tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
private fun SortAndSettingsIcon() {
    Icon(Icons.Default.Tune, ResStrings.sort_and_settings, tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
private fun ModelManagerIcon() {
    Icon(Icons.Default.Settings, ResStrings.model_manager, tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
private fun LocalModelHelpIcon() {
    Icon(Icons.Default.Help, "本地模型说明", tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
private fun ModelManagerIconAlt() {
    Icon(Icons.Default.Settings, ResStrings.model_manager, tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
private fun ManagePluginsIcon() {
    Icon(Icons.Default.Settings, ResStrings.manage_plugins, tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
private fun RowScope.ModelManagerText() {
    Text(ResStrings.model_manager)
}

/**
 * The RowScope receiver lets this be passed wherever a RowScope content lambda is expected, such
 * as a button's content slot.
 */
@Composable
private fun RowScope.EmptyButtonContent() {
    // Renders nothing.
}

@Composable
private fun EditPresetIcon() {
    // The 16dp size makes this icon smaller than the 24dp default used by the other icons here.
    Icon(Icons.Default.Edit, "编辑预设", modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
private fun RowScope.ConfirmText() {
    Text(ResStrings.confirm)
}

@Composable
private fun RowScope.SelectAllText() {
    Text(ResStrings.select_all)
}

/**
 * This has no RowScope receiver, unlike the other text helpers, so it can be called from any
 * composable context.
 */
@Composable
private fun FilterByTagsText() {
    Text(ResStrings.filter_by_tags)
}
