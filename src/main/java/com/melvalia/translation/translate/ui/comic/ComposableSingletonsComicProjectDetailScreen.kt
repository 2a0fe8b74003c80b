/*
 * Holds fixed composable lambdas for the comic project detail screen as values of one object, so
 * each lambda is created once, when the object is first used, and the same instance is handed out
 * on every recomposition. Two of them take a RowScope receiver and can only be invoked inside a
 * row-shaped content slot; the rest take no receiver. Text comes from ResStrings and colors from
 * MaterialTheme, read each time a lambda is invoked, so they follow theme changes while the lambda
 * instance stays the same.
 */
package com.melvalia.translation.translate.ui.comic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melvalia.translation.strings.ResStrings
import com.melvalia.translation.ui.FixedSizeIcon

/**
 * Internal keeps these shared values visible only within this module.
 */
internal object ComposableSingletonsComicProjectDetailScreen {

    //region: Default

    val finishAndExit: @Composable() (RowScope.() -> Unit) = {
        Text(text = ResStrings.finish_and_exit)
    }

    /**
     * Like finishAndExit, this needs a RowScope receiver, so it fits only a slot whose content is
     * laid out in a row.
     */
    val continueWaiting: @Composable() (RowScope.() -> Unit) = {
        Text(text = ResStrings.continue_waiting)
    }

    /**
     * With no receiver, this can fill any plain composable slot, such as a title or body.
     */
    val translationInProgress: @Composable() (() -> Unit) = {
        Text(text = ResStrings.translation_in_progress)
    }

    val exitConfirmMangaTask: @Composable() (() -> Unit) = {
        Text(text = ResStrings.exit_confirm_manga_task)
    }

    /**
     * Icon and label sit 6.dp apart and are centered vertically so the 16.dp icon lines up with
     * the text.
     */
    val selectAllUntranslated: @Composable() (() -> Unit) = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because contentDescription is null, accessibility services announce only the label
            // next to it.
            FixedSizeIcon(
                Icons.Default.RadioButtonUnchecked,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                ResStrings.select_all_untranslated,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyMedium,
            )
        }

    }

    /**
     * The spinner is shrunk to 16.dp with a 2.dp stroke, matching the icon size and spacing used
     * in selectAllUntranslated.
     */
    val checkingIndicator: @Composable() (() -> Unit) = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                strokeWidth = 2.dp
            )
            // This uses bodySmall, smaller than the bodyMedium label in selectAllUntranslated, so
            // the status line reads as secondary.
            Text(
                text = ResStrings.checking,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }

    /**
     * The row fills the width so the weighted Column takes all space left after the 20.dp icon and
     * the 12.dp gap.
     */
    val upgradeVipSpeed: @Composable() (() -> Unit) = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 图标
            FixedSizeIcon(
                imageVector = Icons.Default.Speed,
                contentDescription = null, // 装饰性图标
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.primary
            )

            // 文本内容使用纵向堆叠
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = ResStrings.upgrade_vip_speed,
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.SemiBold, // 适当加粗
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The 0.8 alpha dims this second line relative to the full-strength heading above
                // it.
                Text(
                    text = ResStrings.batch_process_5_images_more_features,
                    color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f),
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }

    //endregion
}
