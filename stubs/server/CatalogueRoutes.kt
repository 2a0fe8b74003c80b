// Stand-in for the app server's cloud model catalogue: GET /api/models answers
// {"version": n, "models": [...]} with a small list of models built here, in the shape of the app's Model.
package stubs.server

import io.ktor.http.ContentType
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

private val catalogue = listOf(
    cloudModel(1, "Stub Translate", "Text translation only", text = true, chat = false, image = false),
    cloudModel(2, "Stub Chat", "Translation, chat and long texts", text = true, chat = true, image = false),
    cloudModel(3, "Stub Vision", "Translation, chat and images", text = true, chat = true, image = true),
)

fun Route.catalogueRoutes() {
    get("/api/models") {
        val body = buildJsonObject {
            put("version", CATALOGUE_VERSION)
            putJsonArray("models") { catalogue.forEach { add(it) } }
        }
        call.respondText(body.toString(), ContentType.Application.Json)
    }
}
