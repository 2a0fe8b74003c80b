/*
 * Routes each server message of a speech recognition connection by its type into the AsrViewModel.
 * On "connected" it starts recording and streams audio chunks; transcripts set the original text
 * per utterance index, and billing amounts are added up. Translation deltas are appended per index
 * and the whole text so far is passed on; errors stop recording. The two text maps are never
 * cleared here, so an index's text keeps growing for as long as the instance lives.
 */
package com.melvalia.compose.ai.voice.viewmodel

import com.melvalia.compose.ai.voice.model.ServerAsrResponse
import com.melvalia.compose.ai.voice.model.Translation
import com.melvalia.translation.ai.strings.ResStrings
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.helper.toast
import com.melvalia.translation.kmp.appCtx
import kotlinx.coroutines.flow.update

/**
 * 处理一次连接中服务端发来的每条消息；翻译增量按 index 拼接后交给 handleTrulyTextUpdated
 */
class IncrementTextHelper {
    // 每个翻译条目已收到的文本（完整翻译与快速翻译分开拼接）
    private val fullTexts = mutableMapOf<Int, String>()
    /**
     * Quick and full deltas for one index accumulate apart: quick deltas "Hel" then "lo" give
     * "Hello" here, and fullTexts for that index stays as it was.
     */
    private val quickTexts = mutableMapOf<Int, String>()

    suspend fun handle(vm: AsrViewModel, response: ServerAsrResponse) {
        // 暂停后仍在接收剩余结果时，每收到数据就重新开始自动停止计时
        if (vm.uiState.value.isPaused && response.type != "end") vm.autoStopTimer.receiveData()
        when (response.type) {
            "connected" -> {
                // When the view model does not accept the connection for this message, nothing is
                // started.
                if (!vm.isConnectionEstablished(response.message)) return
                vm.updateStage(AsrStage.Recording)
                vm.recordTimer.start()
                vm.audioRecorder.startRecording { audioData ->
                    if (vm.asrJob?.isActive == true) {
                        vm.asrService.sendAudioChunk(audioData)
                    }
                }
                appCtx.toast(ResStrings.voice_recognition_service_ready)
            }

            "transcript" -> vm._uiState.update { state ->
                response.utterances.forEach { utterance ->
                    val existing = state.partialTranslations[utterance.index]
                    // Only originalText is replaced, so a translation already held for that index
                    // is kept.
                    state.partialTranslations[utterance.index] = existing?.copy(originalText = utterance.text)
                        ?: Translation(originalText = utterance.text, index = utterance.index)
                }
                // A transcript with a null text keeps the previous fullTranscript.
                state.copy(
                    fullTranscript = response.text ?: state.fullTranscript,
                    lastUpdateTime = System.currentTimeMillis()
                ).updated()
            }

            "translation" -> {
                // A translation message without a payload is ignored.
                val data = response.translation ?: return
                val texts = if (data.isQuick) quickTexts else fullTexts
                // With texts[3] = "Bon" and delta "jour", curText is "Bonjour"; the handler gets
                // the accumulated text, not the delta.
                val curText = (texts[data.index] ?: "") + data.delta
                texts[data.index] = curText
                vm.handleTrulyTextUpdated(curText, data, data.index)
            }

            "billing" -> {
                val billing = response.billing ?: return
                // Billing amounts add to the running total through plus rather than replacing it.
                vm._uiState.update { it.copy(billingInfo = it.billingInfo + billing) }
            }

            "error" -> {
                val message = response.message ?: ResStrings.asr_unknown_error
                Logger.e("IncrementTextHelper", message)
                appCtx.toast(message)
                // The error text is also the reason passed to stopRecording.
                vm.stopRecording(message)
            }

            // stop 之后的最后结果已发完，随后服务端正常关闭连接（停止流程由 stopRecording 完成）
            "end" -> Logger.d("IncrementTextHelper", "Server finished the session")

            else -> Logger.w("IncrementTextHelper", "Unknown message: $response")
        }
    }
}
