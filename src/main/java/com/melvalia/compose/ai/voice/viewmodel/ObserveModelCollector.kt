/*
 * Collects model lists and sets the view model's model to the entry whose chatBotId matches
 * selectedId, or to the first entry when none matches.
 */
package com.melvalia.compose.ai.voice.viewmodel

import com.melvalia.compose.ai.bean.Model
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

private class ObserveModelCollector(
    private val scope: CoroutineScope,
    private val selectedId: Int,
    private val viewModel: AsrViewModel
) : FlowCollector<List<Model>> {

    override suspend fun emit(models: List<Model>) {
        models.firstOrNull { it.chatBotId == selectedId }?.also {
            viewModel.model = it
        } ?: scope.run {
            if (models.isNotEmpty()) {
                viewModel.model = models.first()
            }
        }
    }
}
