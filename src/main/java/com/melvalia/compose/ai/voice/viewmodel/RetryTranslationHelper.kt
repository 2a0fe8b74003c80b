/*
 * Re-runs the translation of one recorded segment after recognition has stopped and streams the
 * new text into the shared UI state. retryTranslation checks the stage, the model and the source
 * text, then marks the index as busy in retryingTranslations. It builds a context from
 * neighbouring segments and launches a streaming request on the IO dispatcher. onStart clears the
 * segment, each Part appends to it through updateTranslation, and End trims it, marks it completed
 * and adds the cost. onCompletion restores the old text on failure and frees the index either way,
 * while _uiState is shared with the owning AsrViewModel.
 */
package com.melvalia.compose.ai.voice.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.melvalia.compose.ai.bean.StreamMessage
import com.melvalia.compose.ai.bean.toCost
import com.melvalia.compose.ai.service.AsrStreamRetranslateRequest
import com.melvalia.compose.ai.service.aiService
import com.melvalia.compose.ai.service.asFlow
import com.melvalia.compose.ai.service.asStreamMessageFlow
import com.melvalia.translation.ai.strings.ResStrings
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.scope
import com.melvalia.translation.helper.toastState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RetryTranslationHelper(
    private val _uiState: MutableStateFlow<AsrUiState>,
    private val vm: AsrViewModel
) {
    companion object {
        private const val TAG = "RetryTranslationHelper"
    }

    /**
     * Retry coroutines live in the owning view model's scope, so they are cancelled when that view
     * model is cleared.
     */
    val viewModelScope = vm.viewModelScope

    // 重试状态管理
    var retryingTranslations: SnapshotStateList<Int> = mutableStateListOf()




    /**
     * 清除重试状态
     */
    fun clear() {
        // This only forgets which indexes are busy; streams already launched keep running and
        // still call remove when they finish.
        retryingTranslations.clear()
    }

    /**
     * 重试翻译指定索引的内容
     * @param translationIndex 要重试的翻译记录索引
     */
    fun retryTranslation(translationIndex: Int) {
        val currentState = _uiState.value

        // 检查状态：只在停止状态下允许重试
        if (currentState.stage != AsrStage.Stopped || currentState.selectedModel == null) {
            return
        }

        // A missing key ends the call silently; targetTranslation keeps the pre-retry text, which
        // onCompletion uses to restore the segment after a failure.
        val targetTranslation = currentState.partialTranslations[translationIndex] ?: return

        // 如果原始文本为空，无法重试
        if (targetTranslation.originalText.isEmpty()) {
            return
        }

        // 检查是否已在重试中
        if (retryingTranslations.contains(translationIndex)) {
            Logger.w(TAG, "Translation at index $translationIndex is already being retried.")
            scope.launch {
                toastState.show(ResStrings.retranslating_please_wait)
            }
            return
        }

        // 标记为重试中
        retryingTranslations.add(translationIndex)

        // 构建上下文：取索引前后2个翻译记录
        val translationContext = buildTranslationContext(translationIndex)

        viewModelScope.launch(Dispatchers.IO) {
            aiService.asrStreamRetranslate(
                AsrStreamRetranslateRequest(
                    targetTranslation.originalText,
                    translationContext,
                    vm.targetLanguage.displayText,
                    currentState.selectedModel.chatBotId,
                    vm.allowReverseTranslation
                )
            ).asFlow().asStreamMessageFlow().onStart {
                Logger.d(TAG, "Retrying translation for index $translationIndex: ${targetTranslation.originalText}")
                // 重新初始化翻译内容
                updateTranslation(translationIndex) { "" }
            }.onCompletion { cause ->
                if (cause != null) {
                    Logger.e(TAG, "Retry translation completed with error: ${cause.message}")
                    // The earlier translation comes back in place of the cleared or partial one.
                    updateTranslation(translationIndex) { targetTranslation.translatedText }
                    scope.launch {
                        toastState.show(ResStrings.retry_translation_failed.format("$cause"))
                    }
                } else {
                    Logger.d(TAG, "Retry translation completed successfully for index $translationIndex")
                }
                // 移除重试状态
                retryingTranslations.remove(translationIndex)
            }.collect { msg ->
                when (msg) {
                    is StreamMessage.Part -> {
                        // Each chunk is appended to whatever text is in state at that moment.
                        updateTranslation(translationIndex) { it + msg.part }
                    }

                    is StreamMessage.Error -> {
                        // An Error message only logs and shows a toast; the text received so far
                        // stays, and the busy mark is released only when the flow completes.
                        Logger.e(TAG, "Retry translation error, ${msg.error}")
                        scope.launch {
                            toastState.show(ResStrings.retry_translation_failed_error.format(msg.error))
                        }
                    }

                    is StreamMessage.End -> {
                        // 更新计费信息
                        _uiState.update { state ->
                            val updatedBilling = state.billingInfo.copy(
                                translationCost = state.billingInfo.translationCost + msg.toCost()
                            )

                            // 标记为已完成
                            val finalTranslations = state.partialTranslations.apply {
                                // apply edits the map held in state in place and passes that same
                                // map to copy, so updateFlag is bumped to signal the change. If
                                // the entry is gone, nothing is marked but the cost is still
                                // added.
                                this[translationIndex]?.let { existing ->
                                    this[translationIndex] = existing.copy(
                                        isCompleted = true,
                                        translatedText = existing.translatedText.trim()
                                    )
                                }
                            }

                            state.copy(
                                billingInfo = updatedBilling,
                                partialTranslations = finalTranslations,
                                updateFlag = state.updateFlag + 1
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * 构建翻译上下文：取当前索引前后2个翻译记录
     */
    private fun buildTranslationContext(targetIndex: Int): List<Map<String, String>> {
        val currentState = _uiState.value
        val allTranslations = currentState.partialTranslations.values

        // 取索引前后2个翻译记录
        return allTranslations.filter { translation ->
            translation.index >= targetIndex - 2 && translation.index <= targetIndex + 2
        }.map { translation ->
            mapOf(
                "source_text" to translation.originalText,
                "translated_text" to translation.translatedText
            )
        }
    }

    private fun updateTranslation(index: Int, block: (String) -> String) {
        _uiState.update {
            // If the key is absent, return@update hands back the state unchanged and block never
            // runs; otherwise the map entry is replaced and it.updated() becomes the new state.
            it.partialTranslations[index] = it.partialTranslations[index]?.let { translation ->
                translation.copy(translatedText = block(translation.translatedText))
            } ?: return@update it
            it.updated()
        }
    }
}
