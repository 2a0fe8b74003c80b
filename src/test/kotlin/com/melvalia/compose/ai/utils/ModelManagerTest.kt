/*
 * Checks how ModelManager merges the catalogue served by the stubs.server server with an imported
 * local model, per usage scene and after enable toggles. JUnit starts the server once for the
 * class and stops it afterwards. The test writes into the shared CacheManager.fileDir store and
 * the LocalModelManager singleton. For that reason it first removes imports left by earlier tests,
 * and its finally block re-enables every model and removes its own import.
 */
package com.melvalia.compose.ai.utils

import com.melvalia.compose.ai.bean.Model
import com.melvalia.compose.ai.bean.ModelUsageScene
import com.melvalia.compose.loading.LoadingState
import com.melvalia.translation.helper.CacheManager
import com.melvalia.translation.helper.JsonX
import io.ktor.server.engine.EmbeddedServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import stubs.server.useStubServer
import kotlin.test.assertEquals

class ModelManagerTest {
    companion object {
        /**
         * lateinit because startServer fills it before any test runs; stopServer would throw if
         * startServer never ran.
         */
        private lateinit var server: EmbeddedServer<*, *>

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = useStubServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * Takes the first emission of the scene's usable list and keeps only the names, so the
     * assertions also check order.
     */
    private suspend fun names(scene: ModelUsageScene) = ModelManager.getUsableModels(scene).first().map { it.name }

    @Test
    fun catalogueAndLocalModelGiveEnabledAndUsableListsPerScene() = runBlocking {
        // Other tests may have left their imports in the shared test store
        LocalModelManager.modelState.value.forEach(LocalModelManager::remove)
        // A file must exist at the model path before import; its content is never loaded by this
        // test.
        val modelFile = CacheManager.fileDir.resolve("local_models/test_local/model.gguf")
        modelFile.parentFile.mkdirs()
        modelFile.writeText("gguf")
        val local = LocalModelManager.createImportedModel(modelFile.path, "Local Test", null, "", "test_local")
        LocalModelManager.addOrReplace(local)
        try {
            // Kept across restarts in the files folder
            val stored = CacheManager.fileDir.resolve("local_models.json").readText()
            // The persisted JSON must hold exactly the one imported model, matched by
            // persistKeyId.
            assertEquals(listOf(local.persistKeyId), JsonX.fromJson<List<Model>>(stored).map { it.persistKeyId })
            // Waits up to ten seconds for the catalogue load to reach Success, then unwraps its
            // list.
            val cloud = withTimeout(10_000) { ModelManager.modelState.first { it is LoadingState.Success } }
                .let { ModelManager.getList(it) }
            assertEquals(listOf("Stub Translate", "Stub Chat", "Stub Vision", "Stub Local"), cloud.map { it.name })
            val expected = listOf("Stub Translate", "Stub Chat", "Stub Vision", "Stub Local", "Local Test")
            // enabledAvailableModels may emit before the local model has joined it, so the test
            // waits for the matching emission instead of taking the first one.
            assertEquals(expected, withTimeout(10_000) { ModelManager.enabledAvailableModels.first { it.map { m -> m.name } == expected } }.map { it.name })
            // Local models need a ready llama runtime, which this machine does not have, and the preset has no file
            assertEquals(listOf("Stub Translate", "Stub Chat", "Stub Vision"), names(ModelUsageScene.TEXT_TRANSLATION))
            assertEquals(listOf("Stub Chat", "Stub Vision"), names(ModelUsageScene.CHAT))
            assertEquals(listOf("Stub Chat", "Stub Vision"), names(ModelUsageScene.LONG_TEXT_TRANSLATION))
            assertEquals(listOf("Stub Vision"), names(ModelUsageScene.IMAGE_TRANSLATION))

            // cloud[2] is "Stub Vision". Disabling it and the local model removes both from the
            // enabled lists, leaves CHAT with only "Stub Chat" and IMAGE_TRANSLATION empty.
            ModelManager.updateModelEnabled(cloud[2], false)
            ModelManager.updateModelEnabled(local, false)
            assertEquals(listOf("Stub Translate", "Stub Chat", "Stub Local"), ModelManager.enabledAvailableModels.first().map { it.name })
            assertEquals(listOf("Stub Translate", "Stub Chat", "Stub Local"), ModelManager.getEnabledModels().first().map { it.name })
            assertEquals(listOf("Stub Chat"), names(ModelUsageScene.CHAT))
            assertEquals(emptyList(), names(ModelUsageScene.IMAGE_TRANSLATION))
        } finally {
            (ModelManager.getList(ModelManager.modelState.value) + local).forEach { ModelManager.updateModelEnabled(it, true) }
            LocalModelManager.remove(local)
        }
    }
}
