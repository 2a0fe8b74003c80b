package com.melvalia.translation.translate.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melvalia.compose.ai.bean.Model
import com.melvalia.translation.kmp.NavController

/**
 * Row content for imported models; index must be valid for items.
 */
class ImportedModelItem(
    private val items: List<Model>,
    private val vm: ModelManagerViewModel,
    private val navController: NavController
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val model = items[index]
        // The toggle rereads isLocalEnabled at click time, so it flips the current state rather
        // than the value seen at composition.
        LocalImportedModelCard(
            model = model,
            isEnabled = vm.isLocalEnabled(model),
            usages = vm.usageSceneLabels(model),
            onToggle = { vm.setLocalEnabled(model, !vm.isLocalEnabled(model)) },
            onOpen = { navController.navigate("model_detail/${model.persistKeyId}") },
            onRemove = { vm.removeCachedModel(model) },
            onClear = { navController.navigate("model_import") }
        )
    }
}
