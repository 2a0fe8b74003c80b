/*
 * Holds composable lambdas for a model manager screen: help content, icons, titles, button labels,
 * and loading or empty placeholders. Each one is a val in an object, so callers get the same
 * lambda instance on every recomposition instead of a new one. The receiver type matches the slot
 * the lambda fills: RowScope for button content, LazyItemScope for lazy list items, and no
 * receiver for icons and dialog text. A few labels come from ResStrings, and the rest are fixed
 * Chinese literals.
 */
package com.melvalia.translation.translate.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FileOpen
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melvalia.translation.helper.assetsStringLocalized
import com.melvalia.translation.strings.ResStrings
import com.melvalia.translation.ui.FixedSizeIcon
import com.melvalia.translation.ui.MarkdownText

internal object ComposableSingletonsModelManagerScreen {
    /**
     * Reads the localized markdown asset model_manager_help.md whenever this lambda is composed.
     * The asset is chosen by assetsStringLocalized, and the per-locale choice happens there.
     */
    internal val helpContent: @Composable () -> Unit = {
        MarkdownText(
            markdown = assetsStringLocalized("model_manager_help.md")
        )
    }

    /**
     * Uses FixedSizeIcon with a ResStrings description, while the icons further down use material3
     * Icon with literal descriptions.
     */
    internal val sortIcon: @Composable () -> Unit = {
        FixedSizeIcon(
            icon = Icons.Default.Sort,
            contentDescription = ResStrings.sort
        )
    }

    internal val helpIcon: @Composable () -> Unit = {
        FixedSizeIcon(
            icon = Icons.Default.Help,
            contentDescription = ResStrings.help
        )
    }

    /**
     * Has the same icon and description as runtimeManagerSectionIcon, but the two are separate
     * values, so editing one leaves the other unchanged.
     */
    internal val runtimeManagerActionIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = "管理本地运行时"
        )
    }

    internal val importIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "导入"
        )
    }

    internal val refreshPresetsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = "刷新目录"
        )
    }

    /**
     * The LazyItemScope receiver lets this be passed directly as item content in a lazy list.
     * LoadingCard resolves from this package.
     */
    internal val localModelsLoading: @Composable LazyItemScope.() -> Unit = {
        LoadingCard(
            text = "正在同步本地模型目录…"
        )
    }

    internal val presetsLoading: @Composable LazyItemScope.() -> Unit = {
        LoadingCard(
            text = "正在同步官方预设模型…"
        )
    }

    /**
     * Shown in place of the local model list when it is empty. The message points the user to
     * importing a GGUF file or downloading a preset.
     */
    internal val noLocalModels: @Composable LazyItemScope.() -> Unit = {
        EmptyStateCard(
            title = "还没有可用的本地模型",
            message = "可以导入已有 GGUF 文件，也可以先从官方预设页下载安装。"
        )
    }

    internal val cloudModelsHeader: @Composable LazyItemScope.() -> Unit = {
        SectionHeader(
            title = "云端模型",
            subtitle = "译站提供的云端模型，能力强劲，适配专业需求"
        )
    }

    internal val cloudModelsLoading: @Composable LazyItemScope.() -> Unit = {
        LoadingCard(
            text = "正在加载云端模型…"
        )
    }

    /**
     * An empty lambda for slots that require content but should render nothing.
     */
    internal val emptyContent: @Composable () -> Unit = {
    }

    internal val importingTitle: @Composable () -> Unit = {
        Text(text = "正在导入模型")
    }

    /**
     * The RowScope receiver fits button content slots, whose content lambda is a RowScope
     * extension.
     */
    internal val deleteSourceText: @Composable RowScope.() -> Unit = {
        Text(text = "删除原文件")
    }

    internal val keepSourceText: @Composable RowScope.() -> Unit = {
        Text(text = "保留原文件")
    }

    internal val deleteSourceTitle: @Composable () -> Unit = {
        Text(text = "是否尝试删除外部原文件")
    }

    /**
     * Body text for the delete-source dialog. It says the model is already copied into app-private
     * storage, so removing the external file is optional and may be refused by the system.
     */
    internal val deleteSourceMessage: @Composable () -> Unit = {
        Text(
            text = "模型文件已经复制到应用私有目录。若当前 URI 支持删除，可以顺手清理外部原文件；如果系统不允许删除，会提示你手动处理。"
        )
    }

    internal val deleteText: @Composable RowScope.() -> Unit = {
        Text(text = "删除")
    }

    internal val cancelText: @Composable RowScope.() -> Unit = {
        Text(
            text = ResStrings.cancel
        )
    }

    internal val deleteLocalModelTitle: @Composable () -> Unit = {
        Text(text = "删除本地模型")
    }

    /**
     * The RowScope counterpart of emptyContent.
     */
    internal val emptyRowContent: @Composable RowScope.() -> Unit = {
    }

    /**
     * contentDescription is null because the Text beside it already labels the button. The 4 dp
     * Spacer keeps the icon and label apart.
     */
    internal val retryContent: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Refresh,
            contentDescription = null
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = "重试")
    }

    internal val downloadIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Download,
            contentDescription = "下载模型"
        )
    }

    internal val importModelIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.FileOpen,
            contentDescription = "导入模型"
        )
    }

    internal val runtimeManagerSectionIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Settings,
            contentDescription = "管理本地运行时"
        )
    }

    internal val editModelIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Edit,
            contentDescription = "编辑模型"
        )
    }

    internal val deleteModelIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Delete,
            contentDescription = "删除模型"
        )
    }

    /**
     * Pairs with cancelText. Both read ResStrings and so follow the app's localization, unlike
     * most labels here, which are fixed literals.
     */
    internal val confirmText: @Composable RowScope.() -> Unit = {
        Text(
            text = ResStrings.confirm
        )
    }

    internal val sortModelsTitle: @Composable () -> Unit = {
        Text(
            text = ResStrings.sort_models
        )
    }
}
