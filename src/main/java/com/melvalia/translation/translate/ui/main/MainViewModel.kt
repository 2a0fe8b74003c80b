/*
 * Holds the main translation page's state: the input text, a language pair kept in the settings
 * store, the engines on offer and the ones chosen, and one streaming result per chosen engine. The
 * init collector keeps the choice within the enabled engines, and adding or removing an engine
 * saves the choice as comma-joined keys. translate cancels any earlier run, makes fresh results,
 * resolves the language pair, then streams each engine in a child coroutine of its own, so one
 * failure marks only its own result.
 */
package com.melvalia.translation.translate.ui.main

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.melvalia.data_saver.core.mutableDataSaverStateOf
import com.melvalia.translation.AppConfig
import com.melvalia.translation.helper.BaseViewModel
import com.melvalia.translation.helper.DataSaverUtils
import com.melvalia.translation.helper.Logger
import com.melvalia.translation.translate.Language
import com.melvalia.translation.translate.TranslationEngine
import com.melvalia.translation.translate.utils.TranslationLanguageResolver
import com.melvalia.translation.kmp.KMPMain
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/** The result of one engine for the current text; parts arrive while it streams. */
class TranslationResult(val engine: TranslationEngine) {
    /**
     * Grows by appending each streamed part and is trimmed once the stream ends; isLoading starts
     * true because a result is made only when a run begins.
     */
    var text by mutableStateOf("")
    var error by mutableStateOf<String?>(null)
    var isLoading by mutableStateOf(true)
}

class MainViewModel : BaseViewModel() {
    var translateText by mutableStateOf("")
        private set
    var sourceLanguage by mutableDataSaverStateOf(DataSaverUtils, "main_source_language", Language.AUTO)
        private set
    var targetLanguage by mutableDataSaverStateOf(DataSaverUtils, "main_target_language", AppConfig.sDefaultTargetLanguage.value)
        private set

    /** The enabled models usable for text translation; selectedEngines is kept within them. */
    var availableEngines by mutableStateOf<List<TranslationEngine>>(emptyList())
        private set
    val selectedEngines: SnapshotStateList<TranslationEngine> = mutableStateListOf()
    /**
     * The chosen engines' keys joined by commas; an empty string means no saved choice.
     */
    private var selectedEngineKeys by mutableDataSaverStateOf(DataSaverUtils, "main_selected_engines", "")

    val results: SnapshotStateList<TranslationResult> = mutableStateListOf()
    var isTranslating by mutableStateOf(false)
        private set
    private var translateJob: Job? = null

    init {
        // Collected on the UI thread, after the composition that may have made this view model
        submit(Dispatchers.KMPMain) {
            TranslationEngine.enabledEngines.flowOn(Dispatchers.IO).collect { engines ->
                // The saved choice is restored once engines are there; engines gone are dropped
                val keys = selectedEngineKeys.split(',').filter { it.isNotEmpty() }
                // Equality is by key, so engines from a new load still match the current choice;
                // e.g. if the chosen engine is gone and no saved key matches, the first engine is
                // chosen, and an empty list leaves nothing chosen.
                val selected = engines.filter { it in selectedEngines }.ifEmpty {
                    engines.filter { it.key in keys }.ifEmpty { engines.take(1) }
                }
                selectedEngines.clear()
                selectedEngines.addAll(selected)
                availableEngines = engines
            }
        }
    }

    fun updateTranslateText(text: String) {
        translateText = text
    }

    fun updateSourceLanguage(language: Language) {
        sourceLanguage = language
    }

    fun updateTargetLanguage(language: Language) {
        targetLanguage = language
    }

    fun addSelectedEngines(engine: TranslationEngine) {
        // The check relies on key equality, so the same model is never listed twice.
        if (engine !in selectedEngines) selectedEngines.add(engine)
        saveSelectedEngines()
    }

    fun removeSelectedEngines(engine: TranslationEngine) {
        selectedEngines.remove(engine)
        saveSelectedEngines()
    }

    private fun saveSelectedEngines() {
        selectedEngineKeys = selectedEngines.joinToString(",") { it.key }
    }

    /** Translates the text with every selected engine at once, after correcting the pair. */
    fun translate() {
        val text = translateText.trim()
        if (text.isEmpty() || selectedEngines.isEmpty()) return
        // The earlier run's children stop here; their result objects are dropped from the list
        // just below anyway.
        translateJob?.cancel()
        val newResults = selectedEngines.map(::TranslationResult)
        results.clear()
        results.addAll(newResults)
        isTranslating = true
        val job = submit {
            val resolved = TranslationLanguageResolver.resolveForText(text, sourceLanguage, targetLanguage)
            // The page shows the pair really used; a chosen AUTO source stays AUTO
            if (sourceLanguage != Language.AUTO) sourceLanguage = resolved.actualSourceLanguage
            targetLanguage = resolved.actualTargetLanguage
            newResults.forEach { result ->
                launch {
                    try {
                        result.engine.translate(text, resolved.actualSourceLanguage, resolved.actualTargetLanguage)
                            .collect { part -> result.text += part }
                        // Trimmed only after the stream, since single parts may carry the spaces
                        // between words.
                        result.text = result.text.trim()
                    } catch (e: CancellationException) {
                        // Rethrown so that stop or a new translate really ends the child instead
                        // of showing the cancel as an error.
                        throw e
                    } catch (e: Exception) {
                        Logger.e(TAG, "translate with ${result.engine.name} failed", e)
                        result.error = e.message ?: e.toString()
                    } finally {
                        // In finally so the spinner stops on success, failure and cancel alike.
                        result.isLoading = false
                    }
                }
            }
        }
        translateJob = job
        // The identity check keeps an older job that finishes late from clearing isTranslating
        // while a newer run is still going.
        job.invokeOnCompletion { if (translateJob === job) isTranslating = false }
    }

    fun stop() {
        // Results keep whatever text had arrived; each one's isLoading falls through its finally
        // block.
        translateJob?.cancel()
    }

    fun clear() {
        stop()
        translateText = ""
        results.clear()
    }

    companion object {
        private const val TAG = "MainViewModel"
    }
}
