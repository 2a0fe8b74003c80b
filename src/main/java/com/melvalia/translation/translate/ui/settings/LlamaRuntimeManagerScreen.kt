/*
 * Renders a settings page for managing the local llama runtime as three cards in a LazyColumn: a
 * summary, a status card with install/update and delete actions, and a list of notes. All three
 * read the same LlamaRuntimeInstallState from the view model. User actions go back to the view
 * model: refresh comes from the top-bar icon, and install/update is called directly. Delete is
 * called only after a confirmation dialog, whose visibility is local remembered state. Helper
 * functions turn the optional installed and remote runtime info into display text: version names
 * with fallbacks, an app-version compatibility range, and a shortened upstream commit linked to
 * its llama.cpp commit page.
 */
package com.melvalia.translation.translate.ui.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.melvalia.compose.ai.local.runtime.InstalledLlamaRuntimeInfo
import com.melvalia.compose.ai.local.runtime.LlamaRuntimeBusyAction
import com.melvalia.compose.ai.local.runtime.LlamaRuntimeInstallState
import com.melvalia.compose.ai.local.runtime.RemoteLlamaRuntimeInfo
import com.melvalia.translation.AppConfig
import com.melvalia.translation.helper.LocalContext
import com.melvalia.translation.helper.openUrl
import com.melvalia.translation.kmp.viewModel
import com.melvalia.translation.ui.CommonPage
import kotlin.math.roundToInt

/**
 * The full trimmed commit hash is appended to this prefix to build the link that the summary card
 * opens.
 */
private const val LLAMA_CPP_COMMIT_URL_PREFIX = "https://github.com/ggml-org/llama.cpp/commit/"

@Composable
fun LlamaRuntimeManagerScreen() {
    // The view model supplies the install state, progress values and action callbacks. This screen
    // only holds whether the delete dialog is visible.
    val vm = viewModel<LlamaRuntimeManagerViewModel>()

    // Kept with remember rather than in the view model, so the flag survives recomposition. Both
    // dialog buttons reset it to false.
    var showDeleteDialog by remember {
        mutableStateOf(false)
    }

    if (showDeleteDialog) {
        // On confirm, the dialog is hidden before deleteRuntime is called, so it does not stay
        // open while the deletion runs.
        ConfirmRuntimeDialog(
            title = "删除本地运行时",
            message = "将删除当前设备上的本地运行时文件，此操作不可撤销。",
            onConfirm = {
                showDeleteDialog = false
                vm.deleteRuntime()
            },
            onDismiss = {
                showDeleteDialog = false
            }
        )
    }

    CommonPage(
        title = "本地运行时",
        action = {
            IconButton(onClick = vm::refresh) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
        }
    ) {
        // Always three items in fixed order: summary, status and actions, then notes.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            item {
                RuntimeSummaryCard(vm.state)
            }

            item {
                // Progress is passed as a function reference rather than a value, so the indicator
                // reads it when it needs it. The percentage text calls the same function during
                // composition.
                RuntimeStatusCard(
                    state = vm.state,
                    progressProvider = vm::progress,
                    showProgress = vm.showProgress,
                    progressMessage = vm.progressMessage,
                    onInstallOrUpdate = vm::installOrUpdate,
                    onDelete = { showDeleteDialog = true }
                )
            }

            item {
                RuntimeNoticeCard(vm.state)
            }
        }
    }
}

@Composable
private fun ConfirmRuntimeDialog(
    title: String,
    message: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text("确定")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("取消")
            }
        },
        title = {
            Text(title)
        },
        text = {
            Text(message)
        }
    )
}

@Composable
private fun RuntimeSummaryCard(state: LlamaRuntimeInstallState) {
    val context = LocalContext.current
    val installedRuntime = state.installedRuntime
    val latestRuntime = state.latestRuntime
    // The installed runtime's commit wins. The latest remote commit is used only when there is no
    // installed runtime or its commit is null or blank. If both are missing, the row shows the
    // fallback text and is not clickable.
    val commitDisplayInfo = installedRuntime.commitDisplayInfo() ?: latestRuntime.commitDisplayInfo()

    ElevatedCard(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                "运行时概览",
                style = MaterialTheme.typography.titleMedium,
            )

            RuntimeInfoRow(
                label = "设备 ABI",
                value = state.abi.ifBlank { "未知" }
            )

            RuntimeInfoRow(
                label = "当前已安装版本",
                value = installedRuntime?.displayVersionName() ?: "未安装"
            )

            RuntimeInfoRow(
                label = "服务端最新版本",
                value = latestRuntime?.displayVersionName() ?: "暂无数据"
            )

            RuntimeInfoRow(
                label = "兼容范围",
                value = formatCompatibilityRange(latestRuntime)
            )

            // The commit row turns into a link only when commit info exists. It then gets a
            // clickable modifier, the primary color and an underline; otherwise it is plain
            // onSurface text.
            RuntimeInfoRow(
                label = "上游版本",
                value = commitDisplayInfo?.displayText ?: "暂无数据",
                valueModifier = commitDisplayInfo?.url?.let {
                    Modifier.clickable {
                        openUrl(context, it)
                    }
                } ?: Modifier,
                valueColor = if (commitDisplayInfo != null) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onSurface
                },
                valueTextDecoration = if (commitDisplayInfo != null) {
                    TextDecoration.Underline
                } else {
                    TextDecoration.None
                },
            )
        }
    }
}

@Composable
private fun RuntimeStatusCard(
    state: LlamaRuntimeInstallState,
    progressProvider: () -> Float,
    showProgress: Boolean,
    progressMessage: String,
    onInstallOrUpdate: () -> Unit,
    onDelete: () -> Unit,
) {
    // Any busy action other than NONE disables both the install/update button and the delete
    // button.
    val isBusy = state.busyAction != LlamaRuntimeBusyAction.NONE
    // Branch order matters. Downloading is checked first, so the label shows activity even when an
    // update exists. "Not installed" is checked before hasUpdate. Example: installed, no update,
    // not busy gives "已是最新版本", and the button is disabled by its enabled rule.
    val installButtonText = when {
        state.busyAction == LlamaRuntimeBusyAction.DOWNLOADING && state.isInstalled -> "更新中…"
        state.busyAction == LlamaRuntimeBusyAction.DOWNLOADING -> "下载中…"
        state.isInstalled.not() -> "下载并安装"
        state.hasUpdate -> "更新"
        else -> "已是最新版本"
    }

    ElevatedCard(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(
                "状态与操作",
                style = MaterialTheme.typography.titleMedium,
            )

            RuntimeStatusLabel(state)

            // One flag controls both the bar and the percentage text, so they appear and disappear
            // together.
            if (showProgress) {
                LinearProgressIndicator(
                    progress = progressProvider,
                    modifier = Modifier.fillMaxWidth(),
                )
                Text(
                    text = buildString {
                        append(progressMessage.ifBlank { "处理中" })
                        append(" · ")
                        // Example: a progress of 0.456 becomes 45.6, which rounds to 46 and shows
                        // as "46%".
                        append("${(progressProvider() * 100).roundToInt()}%")
                    },
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }

            // Blank error messages are treated as no error, which matches the check in
            // RuntimeStatusLabel.
            if (state.errorMessage.isNotBlank()) {
                Text(
                    text = state.errorMessage,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.error
                )
            }

            if (state.requiresRestart) {
                Text(
                    "更新后如仍在使用旧运行时，重启应用后会完全生效",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.primary
                )
            }

            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Enabled only when not busy, when canInstallOrUpdate is true, and when the
                // runtime is either missing or has an update. An up-to-date install therefore
                // shows its label on a disabled button.
                FilledTonalButton(
                    onClick = onInstallOrUpdate,
                    enabled = !isBusy && state.canInstallOrUpdate && (!state.isInstalled || state.hasUpdate)
                ) {
                    Text(installButtonText)
                }

                // Delete depends on installedRuntimeCount rather than isInstalled, so it stays
                // enabled whenever the count is positive.
                OutlinedButton(
                    onClick = onDelete,
                    enabled = !isBusy && state.installedRuntimeCount > 0
                ) {
                    Text("删除")
                }
            }
        }
    }
}

@Composable
private fun RuntimeNoticeCard(state: LlamaRuntimeInstallState) {
    Card(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                "说明",
                style = MaterialTheme.typography.titleMedium,
            )

            // Four notes are always shown, plus at most one conditional note. hasUpdate takes
            // precedence over the not-installed hint.
            val notes = buildList {
                add("使用本地模型前，需要先准备运行时。")
                add("下载或更新完成后，即可继续使用本地模型。")
                add("更新时会自动清理旧版本，无需手动处理。")
                add("如果操作失败，可直接重试；若更新后仍未立即生效，重启应用即可。")
                if (state.hasUpdate) {
                    add("当前检测到可用更新，点击“更新”即可完成升级。")
                } else if (!state.isInstalled && state.canInstallOrUpdate) {
                    add("当前设备已有可用运行时，点击“下载并安装”即可开始准备。")
                }
            }

            notes.forEach { note ->
                Text(
                    text = "• $note",
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}

@Composable
private fun RuntimeInfoRow(
    label: String,
    value: String,
    valueModifier: Modifier = Modifier,
    valueColor: Color? = null,
    valueTextDecoration: TextDecoration = TextDecoration.None,
) {
    // When no color is passed, the value falls back to onSurface, the same color the summary card
    // passes for a row with no link.
    val resolvedValueColor = valueColor ?: MaterialTheme.colorScheme.onSurface

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            style = MaterialTheme.typography.bodyMedium,
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
        // weight(1f) gives the value all the width left after the label, and TopEnd right-aligns
        // it. With Alignment.Top on the row, wrapped value lines stay level with the label's first
        // line.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            contentAlignment = Alignment.TopEnd,
        ) {
            Text(
                text = value,
                modifier = valueModifier,
                color = resolvedValueColor,
                textDecoration = valueTextDecoration,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * The app's version code is always appended, even when there is no remote data. Examples: min 120
 * and max 150 give "120 ~ 150"; min 120 and max null give "120+"; both null give "0+".
 */
private fun formatCompatibilityRange(latestRuntime: RemoteLlamaRuntimeInfo?): String {
    val appVersionHint = "（当前应用版本 ${AppConfig.versionCode}）"
    if (latestRuntime == null) {
        return "暂无数据$appVersionHint"
    }

    // A missing bound becomes 0, and a max of 0 is shown as having no upper limit.
    val minCode = latestRuntime.minAppVersionCode ?: 0
    val maxCode = latestRuntime.maxAppVersionCode ?: 0
    val rangeText = if (maxCode == 0) {
        "$minCode+"
    } else {
        "$minCode ~ $maxCode"
    }

    return "$rangeText$appVersionHint"
}

/**
 * Blank version names get the same fallback text for both installed and remote runtimes.
 */
private fun InstalledLlamaRuntimeInfo.displayVersionName(): String {
    return versionName.ifBlank { "未知版本" }
}

private fun RemoteLlamaRuntimeInfo.displayVersionName(): String {
    return versionName.ifBlank { "未知版本" }
}

/**
 * The receiver is nullable so callers can use it directly on the optional runtime. A null runtime,
 * null commit or whitespace-only commit returns null, which lets the summary fall back to the
 * remote commit. The suffix marks the source as installed.
 */
private fun InstalledLlamaRuntimeInfo?.commitDisplayInfo(): RuntimeCommitDisplayInfo? {
    val commitText = this?.upstreamCommit?.trim().orEmpty()
    if (commitText.isBlank()) return null

    return RuntimeCommitDisplayInfo(
        displayText = "${commitText.shortCommitDisplay()}（已安装）",
        url = commitText.toLlamaCppCommitUrl()
    )
}

/**
 * Same as the installed variant, except the suffix marks the commit as coming from the server.
 */
private fun RemoteLlamaRuntimeInfo?.commitDisplayInfo(): RuntimeCommitDisplayInfo? {
    val commitText = this?.upstreamCommit?.trim().orEmpty()
    if (commitText.isBlank()) return null

    return RuntimeCommitDisplayInfo(
        displayText = "${commitText.shortCommitDisplay()}（服务端）",
        url = commitText.toLlamaCppCommitUrl()
    )
}

/**
 * displayText holds the shortened commit plus its source suffix, while url is built from the full
 * trimmed commit.
 */
private data class RuntimeCommitDisplayInfo(
    val displayText: String,
    val url: String,
)

/**
 * Example: a 40-character hash shows as its first 12 characters; "abc1234" is returned unchanged.
 */
private fun String.shortCommitDisplay(): String {
    return if (length > 12) take(12) else this
}

/**
 * The commit is appended as is, with no encoding; callers have already trimmed it and checked that
 * it is not blank.
 */
private fun String.toLlamaCppCommitUrl(): String {
    return LLAMA_CPP_COMMIT_URL_PREFIX + this
}

@Composable
private fun RuntimeStatusLabel(state: LlamaRuntimeInstallState) {
    // Color priority is error, then available update, then ready, then secondary. Example: if
    // hasUpdate and isReady are both true, the label uses primary.
    val color = when {
        state.errorMessage.isNotBlank() -> MaterialTheme.colorScheme.error
        state.hasUpdate -> MaterialTheme.colorScheme.primary
        // A fixed color constant rather than a theme color, so it stays the same across light and
        // dark themes.
        state.isReady -> Color(0xFF1B8A5A)
        else -> MaterialTheme.colorScheme.secondary
    }

    Card {
        Text(
            text = state.statusMessage,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            color = color,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
