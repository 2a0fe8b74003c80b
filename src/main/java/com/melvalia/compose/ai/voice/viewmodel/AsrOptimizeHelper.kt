/*
 * Turns the current ASR transcript into AI correction suggestions and later applies the ones the
 * user picks. optimizeTranscript reads the shared state flow and marks it as optimizing. It then
 * starts a coroutine that sends the text to the selected model on the IO dispatcher, decodes the
 * JSON reply into corrections and keeps them in a pending list. applyOptimizations takes a chosen
 * subset and writes the earlier applied corrections into each translation's original text. It
 * attaches the new ones to matching translations, publishes everything in one state update and
 * forwards the new corrections through the callback when connected.
 */
package com.melvalia.compose.ai.voice.viewmodel

import com.melvalia.compose.ai.service.AskStreamRequest
import com.melvalia.compose.ai.service.aiService
import com.melvalia.compose.ai.service.askAndProcess
import com.melvalia.compose.ai.voice.model.Correction
import com.melvalia.compose.ai.voice.model.Translation
import com.melvalia.translation.ai.strings.ResStrings
import com.melvalia.translation.bean.AppSettings
import com.melvalia.translation.bean.asrOptimizePrompt
import com.melvalia.translation.helper.JsonX
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.extractJSON
import com.melvalia.translation.helper.toast
import com.melvalia.translation.kmp.appCtx
import java.util.TreeMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.decodeFromString

/**
 * ASR 优化任务协调器
 * 
 * 职责：
 * - 管理转写优化的完整生命周期
 * - 协调 AI 调用、结果解析和应用流程
 * - 维护优化建议的暂存状态
 */
class AsrOptimizeHelper(
    private val _uiState: MutableStateFlow<AsrUiState>,
    private val appSettings: AppSettings,
    private val viewModelScope: CoroutineScope,
    private val updateCorrections: (List<Correction>) -> Unit,
) {
    companion object {
        private const val TAG = "AsrOptimizeTask"
    }

    // 内部缓存的待应用优化建议列表
    private var _pendingOptimizations: List<Correction> = emptyList()
    /**
     * Read-only view of the pending list; the list is only ever replaced as a whole, never changed
     * in place.
     */
    val pendingOptimizations: List<Correction>
        get() = _pendingOptimizations

    /**
     * 执行转写优化
     * 
     * 流程：
     * 1. 校验是否有可优化的文本
     * 2. 更新状态为优化中
     * 3. 异步调用 AI 生成优化建议
     * 4. 解析结果并暂存待应用
     * 5. 提示用户优化结果
     * 
     */
    fun optimizeTranscript() {
        val state = _uiState.value
        val fullText = state.historyText + state.fullTranscript
        // Every translation index present in the current state is passed to getCorrectedText, so
        // the text sent to the AI covers all entries.
        val translationIndices = state.partialTranslations.keys.toIntArray()

        // 前置校验：确保有可优化的文本
        val textToOptimize = state.getCorrectedText(fullText, *translationIndices)
        // Returning here happens before isOptimizing is set, so an empty text leaves no loading
        // state behind.
        if (textToOptimize.isEmpty()) {
            appCtx.toast(ResStrings.no_optimizable_text)
            return
        }

        // 更新 UI 状态：标记为优化中
        _uiState.update { it.copy(isOptimizing = true) }

        // The call returns at once while isOptimizing stays true; the flag is cleared only inside
        // this coroutine, on success or failure.
        viewModelScope.launch {
            try {
                // 缓存优化建议供用户预览
                val optimizations = callAIOptimize(textToOptimize)
                // Overwrites any suggestions from an earlier run.
                _pendingOptimizations = optimizations

                // 更新 UI：优化完成，取消 loading 状态
                _uiState.update {
                    it.copy(isOptimizing = false)
                }

                // 通知用户优化结果
                if (optimizations.isNotEmpty()) {
                    appCtx.toast(ResStrings.found_optimization_suggestions.format(optimizations.size.toString()))
                } else {
                    appCtx.toast(ResStrings.text_already_perfect)
                }
            } catch (e: Exception) {
                _uiState.update {
                    it.copy(
                        isOptimizing = false,
                        error = ResStrings.optimization_failed.format(e.message.toString())
                    )
                }
                appCtx.toast(ResStrings.optimization_failed.format(e.message.toString()))
            }
        }
    }

    /**
     * 调用 AI 生成优化建议
     * 
     * 内部方法，负责：
     * - 获取当前选中的模型
     * - 构建 AI 请求
     * - 解析 AI 响应
     * - 错误处理：失败时抛出异常，由调用方提示
     * 
     * @param text 待优化的完整文本
     * @return 优化建议列表
     */
    private suspend fun callAIOptimize(text: String): List<Correction> {
        // The model lookup, request and parsing all run on the IO dispatcher; the result or
        // exception returns to the launching coroutine.
        return withContext(Dispatchers.IO) {
            // This throw is outside the inner try, so a missing model is not logged here and does
            // not clear the pending list.
            val model = _uiState.value.selectedModel 
                ?: throw Exception(ResStrings.please_select_model_first)

            val systemPrompt = appSettings.asrOptimizePrompt
            Logger.d(TAG, "Calling AI optimize with prompt length: ${systemPrompt.length}")

            try {
                val request = AskStreamRequest(
                    chatBotId = model.chatBotId,
                    systemPrompt = systemPrompt,
                    userPrompt = text
                )

                val response = aiService.askAndProcess(request, model)
                parseOptimizationResponse(response)
            } catch (e: Exception) {
                Logger.e(TAG, "AI optimization failed: ${e.message}", e)
                // Pending suggestions from a previous run are dropped before the exception is
                // rethrown.
                _pendingOptimizations = emptyList()
                // Any failure in the request or parsing reaches the caller's catch block, which
                // shows it, instead of reading as a text with nothing to improve.
                throw e
            }
        }
    }

    /**
     * 解析 AI 返回的优化建议 JSON
     * 
     * @param response AI 返回的原始响应文本
     * @return 有效的优化建议列表（自动过滤无效项）
     */
    private fun parseOptimizationResponse(response: String): List<Correction> {
        // Newlines are replaced so the whole reply logs as one line.
        Logger.d(TAG, "Parsing optimization response: ${response.replace("\n", " ")})")

        // 提取 JSON 片段
        val jsonContent = response.extractJSON()
        
        // 反序列化并转换为 Correction 对象
        return JsonX.formatter.decodeFromString<List<Correction>>(jsonContent)
            .asSequence()
            .map { it.copy(source = 1) }
            .filter { it.isValid() }  // 过滤无效数据
            .toList()
    }

    /**
     * 清空待应用的优化建议
     */
    fun clearPendingOptimizations() {
        _pendingOptimizations = emptyList()
    }

    /**
     * 应用用户选中的优化建议
     * 
     * 处理流程：
     * 1. 校验选中的建议列表
     * 2. 将之前已应用的修正写入各翻译条目的原文
     * 3. 重新计算全文
     * 4. 在各翻译条目上应用新优化
     * 5. 更新 UI 状态，已连接时同步修正
     * 
     * @param selectedOptimizations 用户选中的要应用的优化建议
     */
    fun applyOptimizations(selectedOptimizations: List<Correction>) {
        // An empty selection changes nothing: no state update, no toast, and the pending list is
        // kept.
        if (selectedOptimizations.isEmpty()) return

        val state = _uiState.value
        // A copy, so the current state's map is left as it is until the update below.
        val updatedTranslations = TreeMap(state.partialTranslations)

        // Step 1: 将已应用的修正写入原文
        state.appliedCorrections.forEach { correction ->
            applyCorrection(updatedTranslations, correction)
        }

        // Step 2: 重新计算全文
        val fullText = state.historyText + state.fullTranscript
        // The indices come from the old applied corrections, deduplicated by toSet. newFullText
        // therefore reflects the previous round, not the suggestions applied below.
        val translationIndices = state.appliedCorrections
            .map { it.translationIndex }
            .toSet()
            .toIntArray()
        val newFullText = state.getCorrectedText(fullText, *translationIndices)

        // Step 3: 应用新的优化建议到各翻译条目
        val newOptimizations = ArrayList<Correction>()
        for (correction in selectedOptimizations) {
            // Selections can come from outside parseOptimizationResponse, so validity is checked
            // again here.
            if (!correction.isValid()) {
                Logger.w(TAG, "Skipping invalid correction: $correction")
                continue
            }

            // 在所有翻译条目中查找并替换
            updatedTranslations.forEach { (index, translation) ->
                if (translation.originalText.contains(correction.original)) {
                    val correctionWithIndex = correction.copy(translationIndex = index)
                    updatedTranslations[index] = translation.copy(
                        corrections = translation.corrections + correctionWithIndex
                    )
                    newOptimizations.add(correctionWithIndex)
                }
            }
        }

        // Step 4: 更新 UI 状态
        Logger.d(TAG, "Applying ${newOptimizations.size} new corrections: ${newOptimizations.joinToString(", ")}")
        // appliedCorrections is replaced, not extended, because the earlier ones are now part of
        // the original texts.
        _uiState.update {
            it.copy(
                optimizedText = newFullText,
                partialTranslations = updatedTranslations,
                appliedCorrections = newOptimizations,
            )
        }

        // Step 5: 已连接时同步修正
        if (_uiState.value.isConnected) {
            updateCorrections(newOptimizations)
        }

        // Step 6: 清空暂存
        _pendingOptimizations = emptyList()
        // The count shown is the number selected, which can differ from the number recorded in
        // newOptimizations.
        appCtx.toast(ResStrings.applied_optimization_suggestions.format(selectedOptimizations.size.toString()))
    }

    /**
     * 在指定翻译条目上应用单个修正，并清空该条目的修正列表
     * 
     */
    private fun applyCorrection(
        translations: TreeMap<Int, Translation>,
        correction: Correction
    ) {
        val index = correction.translationIndex
        // A correction whose index has no entry is ignored.
        val target = translations[index] ?: return
        // replace changes every occurrence: with original "a" and corrected "c", "a b a" becomes
        // "c b c".
        translations[index] = target.copy(
            originalText = target.originalText.replace(correction.original, correction.corrected),
            corrections = emptyList()
        )
    }
}
