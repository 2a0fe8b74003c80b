// Stand-in for the app server's model catalogue: GET /api/models answers {"version": n, "models": [...]}
// with a small list of models built here, in the shape of the app's Model: three cloud models and one
// LOCAL preset, whose download link on this server serves a placeholder .gguf file (no real weights).
package stubs.server

import io.ktor.http.ContentType
import io.ktor.server.request.host
import io.ktor.server.request.port
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

private const val CATALOGUE_VERSION = 1

private fun cloudModel(id: Int, name: String, description: String, text: Boolean, chat: Boolean, image: Boolean): JsonObject =
    buildJsonObject {
        put("chat_bot_id", id)
        put("name", name)
        put("description", description)
        put("type", "CLOUD")
        put("max_context_tokens", 32768)
        put("max_output_tokens", 4096)
        putJsonObject("capabilities") {
            put("text_translation", text)
            put("chat", chat)
            put("image_translation", image)
        }
        putJsonObject("input_file_types") {
            put("support_image", image)
            putJsonArray("image_mime_list") { if (image) add("image/*") }
            put("max_image_num", if (image) 1 else 0)
        }
    }

private const val PRESET_FILE_NAME = "stub-local-q4.gguf"

/** A local preset: the app imports a picked .gguf file with these local options. */
private fun localPreset(baseUrl: String): JsonObject = buildJsonObject {
    put("chat_bot_id", 101)
    put("name", "Stub Local")
    put("description", "Local model preset: download the file, then import it")
    put("catalog_id", "stub-local")
    put("type", "LOCAL")
    put("max_context_tokens", 8192)
    put("max_output_tokens", 1024)
    put("download_url", "$baseUrl/api/models/download/$PRESET_FILE_NAME")
    put("download_file_name", PRESET_FILE_NAME)
    putJsonObject("capabilities") {
        put("text_translation", true)
        put("chat", true)
        put("image_translation", false)
    }
    putJsonObject("local_options") {
        put("context_size", 8192)
        put("temperature", 0.3)
        put("top_k", 20)
        put("top_p", 0.8)
        putJsonObject("thinking") {
            put("supported", true)
            put("start_tag", "<think>")
            put("end_tag", "</think>")
        }
    }
}

private val catalogue = listOf(
    cloudModel(1, "Stub Translate", "Text translation only", text = true, chat = false, image = false),
    cloudModel(2, "Stub Chat", "Translation, chat and long texts", text = true, chat = true, image = false),
    cloudModel(3, "Stub Vision", "Translation, chat and images", text = true, chat = true, image = true),
)

fun Route.catalogueRoutes() {
    get("/api/models") {
        val body = buildJsonObject {
            put("version", CATALOGUE_VERSION)
            putJsonArray("models") {
                catalogue.forEach { add(it) }
                add(localPreset("http://${call.request.host()}:${call.request.port()}"))
            }
        }
        call.respondText(body.toString(), ContentType.Application.Json)
    }
    get("/api/models/download/$PRESET_FILE_NAME") {
        // "GGUF" magic, then a note that this is no real model.
        call.respondBytes("GGUF placeholder for the Stub Local preset\n".toByteArray(), ContentType.Application.OctetStream)
    }
}
