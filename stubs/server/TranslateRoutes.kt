// Stand-in for the app server's text translation and language detection: the language is found
// from the text's script, a "translation" is the source text tagged with its target code.
package stubs.server

import com.melvalia.compose.ai.bean.StreamMessage
import com.melvalia.translation.helper.JsonX
import io.ktor.http.ContentType
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import org.json.JSONObject

fun Route.translateRoutes() {
    get("/api/language_detect") {
        val code = detectLanguageCode(call.request.queryParameters["text"].orEmpty())
        val json = JSONObject().put("code", if (code == null) "40" else "50").put("text", code.orEmpty())
        call.respondText(json.toString(), ContentType.Application.Json)
    }
    // Text translation by a cloud model, streamed as the AI calls are: a StreamMessage JSON a line
    post("/ai/translate/stream") {
        val request = JSONObject(call.receiveText())
        val text = request.optString("text")
        if (text.isBlank()) {
            call.respondText(JsonX.toJson<StreamMessage>(StreamMessage.Error("empty text")) + "\n", ndjson)
            return@post
        }
        respondStream(tagTranslation(request.optString("target_lang"), text).chunked(4), cost = 0.0)
    }
}

/** The ISO code of the script most letters of text are written in; null when it has no letters. */
fun detectLanguageCode(text: String): String? {
    val counts = HashMap<Character.UnicodeScript, Int>()
    text.codePoints().forEach { cp ->
        if (Character.isLetter(cp)) counts.merge(Character.UnicodeScript.of(cp), 1, Int::plus)
    }
    if (counts.containsKey(Character.UnicodeScript.HIRAGANA) || counts.containsKey(Character.UnicodeScript.KATAKANA)) return "ja"
    return when (counts.maxByOrNull { it.value }?.key ?: return null) {
        Character.UnicodeScript.HAN -> "zh"
        Character.UnicodeScript.HANGUL -> "ko"
        Character.UnicodeScript.CYRILLIC -> "ru"
        Character.UnicodeScript.THAI -> "th"
        Character.UnicodeScript.ARABIC -> "ug"
        Character.UnicodeScript.LATIN -> latinLanguageCode(text.lowercase())
        else -> null
    }
}

// Letters only some Latin-script languages use tell them apart; plain Latin is English.
private fun latinLanguageCode(text: String): String = when {
    text.any { it in "ăđơư" } -> "vi"
    text.any { it in "äöüß" } -> "de"
    text.any { it in "ñ¿¡" } -> "es"
    text.any { it in "ãõ" } -> "pt"
    text.any { it in "çœèêëîïûù" } -> "fr"
    else -> "en"
}
