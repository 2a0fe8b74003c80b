/*
 * Tests AsrViewModel and its helpers against the stubs.server server. The cases are a full session
 * with translation and continuation, the login check, optimisation success and failure, a kept
 * model choice, correction bookkeeping, retrying a translation, and AutoStopTimer. startServer
 * writes a WAV of two tones separated by silence and publishes its path in translation.asr.wav;
 * AsrScreenTest calls it too. stoppedViewModel skips recording by writing a Stopped state straight
 * into _uiState, so helper tests start from known entries. The tests poll state through until
 * rather than collecting flows.
 */
package com.melvalia.compose.ai.voice

import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.utils.ModelManager
import com.melvalia.compose.ai.voice.helper.AutoStopTimer
import com.melvalia.compose.ai.voice.model.AudioRecorder
import com.melvalia.compose.ai.voice.model.Correction
import com.melvalia.compose.ai.voice.model.Translation
import com.melvalia.compose.ai.voice.viewmodel.AsrMode
import com.melvalia.compose.ai.voice.viewmodel.AsrStage
import com.melvalia.compose.ai.voice.viewmodel.AsrViewModel
import com.melvalia.translation.ai.strings.ResStrings
import com.melvalia.translation.helper.DataSaverUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.withTimeout
import org.junit.BeforeClass
import java.io.ByteArrayInputStream
import java.io.File
import java.net.ServerSocket
import java.util.TreeMap
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import kotlin.math.PI
import kotlin.math.sin
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class AsrViewModelTest {
    companion object {
        /**
         * Same chatBotId and name as the model AsrScreenTest sets.
         */
        private val model = Model(chatBotId = 31, name = "stub model")

        @BeforeClass
        @JvmStatic
        fun startServer() {
            stubs.server.useStubServer()
            // 两段语音（0.6 s 与 0.4 s），各自后接 0.7 s 静音
            val pcm = listOf(600 to true, 700 to false, 400 to true, 700 to false).flatMap { (ms, voiced) ->
                (0 until ms * 16).map { i -> if (voiced) (8000 * sin(2 * PI * 440 * i / 16000)).toInt() else 0 }
            }.flatMap { listOf(it.toByte(), (it shr 8).toByte()) }.toByteArray()
            val wav = File("target/test-home/asr-test.wav").apply { parentFile.mkdirs() }
            // The header format comes from AudioRecorder.FORMAT, and the length argument counts
            // frames, so pcm.size / 2 gives 38400.
            AudioSystem.write(AudioInputStream(ByteArrayInputStream(pcm), AudioRecorder.FORMAT, pcm.size / 2L), AudioFileFormat.Type.WAVE, wav)
            System.setProperty("translation.asr.wav", wav.path)
        }
    }

    /**
     * Checks every 50 ms. withTimeout throws once timeoutMs passes, so a stuck state fails the
     * test instead of hanging it.
     */
    private suspend fun until(timeoutMs: Long = 10_000, condition: () -> Boolean) = withTimeout(timeoutMs) {
        while (!condition()) delay(50)
    }

    /**
     * Builds a view model already Stopped, with fullTranscript set to the texts joined by spaces
     * and entry i holding texts[i]. For example, ("a", "b") gives "a b" and {0: a, 1: b}, with the
     * TreeMap keeping keys in order.
     */
    private fun stoppedViewModel(vararg texts: String) = AsrViewModel().apply {
        setModel(model)
        _uiState.update { state ->
            state.copy(
                stage = AsrStage.Stopped,
                fullTranscript = texts.joinToString(" "),
                partialTranslations = TreeMap(texts.withIndex().associate { (i, t) -> i to Translation(originalText = t, index = i) })
            )
        }
    }

    @Test
    fun wholeSessionTranslatesUtterancesAndContinues() = runBlocking {
        DataSaverUtils.saveData("jwt_token", "test-token")
        val vm = AsrViewModel()
        vm.setModel(model)
        vm.setMode(AsrMode.ASR_WITH_TRANSLATION)
        vm.startRecording()
        // Two voiced segments give two entries; both must be completed before recording stops.
        until { vm.uiState.value.partialTranslations.values.count { it.isCompleted } == 2 }
        vm.stopRecording()
        until { vm.uiState.value.stage == AsrStage.Stopped }

        val state = vm.uiState.value
        val first = state.partialTranslations.getValue(0)
        // The server's text reports the segment number, duration and level; the regex pins that
        // shape without fixing the numbers.
        assertTrue(first.originalText.matches(Regex("""segment 1, 0\.\d\d s at -\d+ dBFS\.""")), first.originalText)
        // The expected translation is the bracketed target label followed by the original, with
        // its leading "s" replaced by "S".
        assertEquals("[${vm.targetLanguage.displayText}] S${first.originalText.drop(1)}", first.translatedText)
        // 服务端给出的校正已应用到本条
        assertEquals("S" + first.originalText.drop(1), state.getCorrectedText(first.originalText, 0))
        assertTrue(state.billingInfo.asrCost > 0 && state.billingInfo.translationCost > 0)

        // 续录：保留已有条目，新条目从下一个 index 开始，历史文本为上次全文
        vm.startRecording(isContinuation = true)
        until { vm.uiState.value.partialTranslations.values.count { it.isCompleted } == 4 }
        vm.stopRecording()
        until { vm.uiState.value.stage == AsrStage.Stopped }
        // Keys 0 to 3 in order show that the continuation added entries after the old ones instead
        // of overwriting 0 and 1.
        assertEquals(listOf(0, 1, 2, 3), vm.uiState.value.partialTranslations.keys.toList())
        assertTrue(vm.uiState.value.partialTranslations.getValue(2).originalText.startsWith("segment 3,"))
        // historyText must equal the first session's full transcript plus one trailing space.
        assertEquals(state.fullTranscript + " ", vm.uiState.value.historyText)
    }

    @Test
    fun emptyTokenAsksToLogin() = runBlocking {
        // An empty token must end the session in Stopped with the login message instead of
        // recording.
        DataSaverUtils.saveData("jwt_token", "")
        val vm = AsrViewModel()
        vm.setModel(model)
        vm.startRecording()
        until { vm.uiState.value.error != null }
        assertEquals(ResStrings.asr_please_login, vm.uiState.value.error)
        assertEquals(AsrStage.Stopped, vm.uiState.value.stage)
    }

    @Test
    fun optimizationSuggestionsApplyToTheirEntries() = runBlocking {
        // Two entries, the second of which holds two sentences.
        val vm = stoppedViewModel("hello there.", "ok. this works.")
        vm.asrOptimizeHelper.optimizeTranscript()
        until { !vm.uiState.value.isOptimizing && vm.asrOptimizeHelper.pendingOptimizations.isNotEmpty() }
        // Suggestions come per sentence, so the second entry splits into "ok." and "this works.",
        // three in all.
        assertEquals(listOf("hello there.", "ok.", "this works."), vm.asrOptimizeHelper.pendingOptimizations.map { it.original })
        // Applying only the first two leaves "this works." untouched; the applied corrections
        // point at entries 0 and 1, and entry 1 then reads "Ok. this works.".
        vm.asrOptimizeHelper.applyOptimizations(vm.asrOptimizeHelper.pendingOptimizations.take(2))
        val state = vm.uiState.value
        assertEquals(listOf(0, 1), state.appliedCorrections.map { it.translationIndex })
        assertEquals("Ok. this works.", state.getCorrectedText("ok. this works.", 1))
    }

    @Test
    fun aFailedOptimizationShowsAnErrorInsteadOfAPerfectText() = runBlocking {
        val vm = stoppedViewModel("hello there.")
        // Saved so that the finally block can restore the address for later tests in the same JVM.
        val server = System.getProperty("translation.server")
        // A port nothing listens on: the request fails
        System.setProperty("translation.server", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
        try {
            vm.asrOptimizeHelper.optimizeTranscript()
            until { !vm.uiState.value.isOptimizing }
        } finally {
            System.setProperty("translation.server", server)
        }
        // Only a non-empty error is required; its wording is not pinned.
        assertTrue(vm.uiState.value.error.orEmpty().isNotEmpty())
    }

    @Test
    fun aChosenModelStaysWhenTheModelListEmitsAgain() = runBlocking {
        val vm = AsrViewModel()
        // At least two enabled models are needed so that a different one can be chosen.
        val models = withTimeout(10_000) { ModelManager.getEnabledModels().first { it.size > 1 } }
        // Waits until the view model's own default selection comes from that list.
        until { vm.uiState.value.selectedModel in models }
        val chosen = models.first { it.chatBotId != vm.uiState.value.selectedModel!!.chatBotId }
        vm.setModel(chosen)
        // Re-enabling an already enabled model makes the list emit again; after half a second the
        // explicit choice must still be selected.
        ModelManager.updateModelEnabled(chosen, true)
        delay(500)
        assertEquals(chosen, vm.uiState.value.selectedModel)
    }

    @Test
    fun correctionsAreAddedOnceAndCanBeCancelled() = runBlocking {
        val vm = stoppedViewModel("a b c")
        // Of the three corrections passed next, only fix is kept. The flag-0 copy on "c" and the
        // copy whose corrected text equals its original are not applied, as the assertion on the
        // next lines shows.
        val fix = Correction("b", "B", "reason", flag = 1, translationIndex = 0)
        vm.applyCorrectionIfNeed(Translation(originalText = "a b c", index = 0, corrections = listOf(fix, fix.copy(flag = 0, original = "c"), fix.copy(corrected = "b"))))
        // Passing the same correction again adds nothing; the single stored entry gets originIndex
        // 0.
        vm.applyCorrectionIfNeed(Translation(originalText = "a b c", index = 0, corrections = listOf(fix)))
        assertEquals(listOf(fix.copy(originIndex = 0)), vm.uiState.value.appliedCorrections)
        assertEquals("a B c", vm.uiState.value.getCorrectedText("a b c", 0))
        // Cancelling removes the correction, so index 0 reads as the raw text again.
        vm.cancelCorrection(fix)
        assertEquals("a b c", vm.uiState.value.getCorrectedText("a b c", 0))
    }

    @Test
    fun retryStreamsANewTranslationAndItsCost() = runBlocking {
        val vm = stoppedViewModel("hello there.")
        // The retry must stream a new translation for entry 0, complete it and record a positive
        // translation cost.
        vm.retryTranslationHelper.retryTranslation(0)
        until { vm.uiState.value.partialTranslations.getValue(0).isCompleted }
        assertEquals("[${vm.targetLanguage.displayText}] hello there.", vm.uiState.value.partialTranslations.getValue(0).translatedText)
        assertTrue(vm.uiState.value.billingInfo.translationCost > 0)
    }

    @Test
    fun autoStopFiresThirteenSecondsAfterTheLastData() {
        // TestScope's virtual clock lets the test move time forward without waiting.
        val scope = TestScope()
        var stops = 0
        val timer = AutoStopTimer(scope) { stops++ }
        timer.start()
        // Data at 5 s restarts the countdown. 12.9 s later there has been no stop and one second
        // is left; 0.2 s more passes 13 s after the data, and runCurrent lets the callback run
        // exactly once.
        scope.advanceTimeBy(5_000)
        timer.receiveData()
        scope.advanceTimeBy(12_900)
        assertEquals(0, stops)
        assertEquals(1, timer.countdown)
        scope.advanceTimeBy(200)
        scope.runCurrent()
        assertEquals(1, stops)
    }
}
