/*
 * Covers ModelManagerViewModel's import of a local GGUF file, plus the awaitValue helper the
 * settings tests share. awaitValue calls read every 25 ms, up to 200 times (about 5 s), and
 * returns the first non-null value or throws. Importing copies the file to local_models/<localId>/
 * under the app's file directory and then asks whether to delete the source. Answering yes removes
 * the source and yields the editor route for the new model.
 */
package com.melvalia.translation.translate.ui.settings

import com.eygraber.uri.toUri
import com.melvalia.translation.helper.CacheManager
import java.io.File
import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFalse

/** Waits for work the view models do on their own dispatchers. */
internal fun <T> awaitValue(read: () -> T?): T {
    repeat(200) { read()?.let { return it }; Thread.sleep(25) }
    error("timed out")
}

class ModelManagerViewModelTest {
    @Test
    fun importingAGgufCopiesItUnderLocalModelsThenOpensTheEditor() {
        val source = File.createTempFile("tiny", ".gguf").apply { writeBytes(byteArrayOf(0x47, 0x47, 0x55, 0x46, 3, 0)) }
        val vm = ModelManagerViewModel()
        vm.importLocalModel(source.toUri())
        // pendingDeleteSource becomes a pair once the copy is done; its second part is the new
        // model.
        val (_, model) = awaitValue { vm.pendingDeleteSource }
        val copied = CacheManager.fileDir.resolve("local_models/${model.localOptions!!.localId}/${source.name}")
        assertEquals(copied.absolutePath, model.localOptions!!.modelPath)
        assertContentEquals(source.readBytes(), copied.readBytes())
        // The model's name is the source file name without its extension.
        assertEquals(source.nameWithoutExtension, model.name)

        vm.resolveDeleteSource(deleteSource = true)
        // The route marks the model as a new import.
        assertEquals("local_model_edit/${model.persistKeyId}?isNew=true", awaitValue { vm.pendingEditRoute })
        assertFalse(source.exists())
    }
}
