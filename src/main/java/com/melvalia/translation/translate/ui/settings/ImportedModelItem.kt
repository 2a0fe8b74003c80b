/*
 * Renders one row of a lazy list of locally imported models. It looks up the model at the index
 * and passes it to LocalImportedModelCard, with its state and actions wired to the view model and
 * navigation.
 */
package com.melvalia.translation.translate.ui.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melvalia.compose.ai.bean.Model
import com.melvalia.translation.kmp.NavController
import com.melvalia.translation.translate.ui.TranslateScreen

class ImportedModelItem(
    private val items: List<Model>,
    private val vm: ModelManagerViewModel,
    private val navController: NavController
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val model = items[index]
        // The toggle reads the enabled flag from the view model again when clicked, so it flips
        // the current value, not the one shown at composition.
        LocalImportedModelCard(
            model = model,
            isEnabled = vm.isLocalEnabled(model),
            usages = vm.usageSceneLabels(model),
            onToggle = { vm.setLocalEnabled(model, !vm.isLocalEnabled(model)) },
            onOpen = { navController.navigate(TranslateScreen.localModelEditRoute(model, false)) },
            onRemove = { vm.removeCachedModel(model) },
            onClear = { navController.navigate(TranslateScreen.localModelEditRoute(model, false)) }
        )
    }
}
