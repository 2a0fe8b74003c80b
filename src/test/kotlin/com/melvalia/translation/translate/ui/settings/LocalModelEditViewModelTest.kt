/*
 * Exercises LocalModelEditViewModel directly: checks on save, tracking of unsaved changes, removal
 * of a new import's file on discard, and a round trip of the settings through exported JSON. Every
 * model comes from newImport, which wraps a fresh temporary .gguf as an imported model with fixed
 * token limits. Fields are edited by key through updateTextField and read back through
 * editingTextFields and textFieldValue. Work the view model does on its own dispatchers is awaited
 * with awaitValue.
 */
package com.melvalia.translation.translate.ui.settings

import com.eygraber.uri.toUri
import com.melvalia.compose.ai.utils.LocalModelManager
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class LocalModelEditViewModelTest {
    // The store outlives a run: names are made unique
    private val run = System.nanoTime()

    /**
     * Each call makes a new temporary file and a localId from nanoTime, so imports in one run get
     * their own file and id.
     */
    private fun newImport(name: String) = LocalModelManager.createImportedModel(
        sourcePath = File.createTempFile("model", ".gguf").absolutePath,
        displayName = name,
        catalogModel = null,
        sourceRuntimeDirectory = "",
        localId = "custom_${System.nanoTime()}",
    ).copy(maxContextTokens = 4096, maxOutputTokens = 1024)

    @Test
    fun saveRefusesBadValuesThenPersists() {
        LocalModelManager.addOrReplace(newImport("Taken $run"))
        val model = newImport("Mine $run")
        val vm = LocalModelEditViewModel(model, isNewImport = true)
        // Four bad values are refused in turn: a blank name, the name of another model, a context
        // size of 0 and a thinking budget of -2. Each is fixed before the next is tried, so each
        // false comes from a single field; a budget of -1 is accepted.
        vm.updateTextField("name", " ")
        assertFalse(vm.saveEditingModel())
        vm.updateTextField("name", "Taken $run")
        assertFalse(vm.saveEditingModel())
        vm.updateTextField("name", "Mine $run")
        vm.updateTextField("context_size", "0")
        assertFalse(vm.saveEditingModel())
        vm.updateTextField("context_size", "2048")
        vm.updateTextField("thinking_budget_tokens", "-2")
        assertFalse(vm.saveEditingModel())
        vm.updateTextField("thinking_budget_tokens", "-1")
        // A new import counts as unsaved, so leaving it would need confirmation.
        assertTrue(vm.shouldConfirmDiscard())

        assertTrue(vm.saveEditingModel())
        val saved = LocalModelManager.modelState.value.single { it.persistKeyId == model.persistKeyId }
        assertEquals("Mine $run", saved.name)
        assertEquals(2048, saved.localOptions!!.contextSize)
        // A model with no catalogue entry is saved without image input.
        assertFalse(saved.inputFileTypes.supportImage)
        // After a save there is nothing left to confirm.
        assertFalse(vm.shouldConfirmDiscard())
    }

    @Test
    fun unsavedChangesAskBeforeLeavingAndANewImportDiscardsItsFile() {
        val model = newImport("Editing $run")
        LocalModelManager.addOrReplace(model)
        val vm = LocalModelEditViewModel(model, isNewImport = false)
        assertFalse(vm.shouldConfirmDiscard())
        vm.updateTextField("temperature", "0.7")
        assertTrue(vm.shouldConfirmDiscard())
        // Putting back the original value clears the change, so edits are compared against the
        // saved values rather than counted.
        vm.updateTextField("temperature", model.localOptions!!.temperature.toString())
        assertFalse(vm.shouldConfirmDiscard())

        val fresh = newImport("Fresh $run")
        val freshVm = LocalModelEditViewModel(fresh, isNewImport = true)
        // A new import asks before leaving even when nothing was edited.
        assertTrue(freshVm.shouldConfirmDiscard())
        freshVm.discardEditing()
        // The file is removed off the test thread. takeIf turns an existing file into null, so
        // awaitValue keeps polling until exists() is false.
        awaitValue { File(fresh.localOptions!!.modelPath).exists().takeIf { !it } }
    }

    @Test
    fun exportedConfigImportsBackIntoTheSameModelUnchanged() {
        val model = newImport("Shared $run")
        val vm = LocalModelEditViewModel(model, isNewImport = true)
        vm.updateTextField("download_url", "https://example.org/shared.gguf")
        vm.updateTextField("top_k", "12")
        assertTrue(vm.saveEditingModel())
        // The fields and prompt right after the save are the baseline the import must restore.
        val savedFields = vm.editingTextFields
        val savedPrompt = vm.effectivePromptValue("text_translation")
        val config = File.createTempFile("shared", ".json").apply { writeText(vm.buildEditingConfigJson()!!) }

        // top_k is changed after the export so that the import has something to undo.
        vm.updateTextField("top_k", "99")
        vm.importEditingConfig(config.toUri())
        // The import runs off the test thread; this waits until top_k is back to 12.
        awaitValue { vm.textFieldValue("top_k").takeIf { it == "12" } }
        // The model does not count against its own name, and keeps its file
        assertEquals(savedFields, vm.editingTextFields)
        assertEquals(savedPrompt, vm.effectivePromptValue("text_translation"))
    }
}
