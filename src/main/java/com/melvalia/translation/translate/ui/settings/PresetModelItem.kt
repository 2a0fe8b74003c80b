/*
 * Renders one preset model row in a lazy list. It passes the model at the index, its usage labels
 * and open and download actions to PresetModelCard.
 */
package com.melvalia.translation.translate.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melvalia.compose.ai.bean.Model
import com.melvalia.translation.helper.openUrl
import com.melvalia.translation.kmp.FileLauncher
import com.melvalia.translation.kmp.KMPContext

class PresetModelItem(
    private val items: List<Model>,
    private val vm: ModelManagerViewModel,
    private val context: KMPContext,
    private val launcher: FileLauncher
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside the list throws from List.get. Download hands the model and the held
        // launcher to the view model.
        val model = items[index]
        // Opening throws when the model's url is null.
        PresetModelCard(
            model = model,
            usages = vm.usageSceneLabels(model),
            onOpen = { openUrl(context, model.url!!) },
            onDownload = { vm.downloadPresetLocal(model, launcher) }
        )
    }
}
