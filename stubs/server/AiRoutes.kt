// Stand-in for the server's AI streaming calls: answers are computed from the request, never canned.
// "ai/ask/stream" proofreads the user text (a sentence that starts with a small letter gets a capital)
// and answers with the corrections as a JSON array; "ai/asr/stream_retranslate" streams a tagged
// rendering of the text ("[target] text") in parts, then an end with its cost.
// Replies are lines of StreamMessage JSON.
package stubs.server

import com.melvalia.compose.ai.bean.StreamMessage
import com.melvalia.compose.ai.service.AskStreamRequest
import com.melvalia.compose.ai.service.AsrStreamRetranslateRequest
import com.melvalia.compose.ai.voice.model.Correction
import com.melvalia.translation.helper.JsonX
import io.ktor.http.ContentType
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondTextWriter
import io.ktor.server.routing.Route
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.post

fun Route.aiRoutes() {
    post("/ai/ask/stream") {
        val request = JsonX.fromJson<AskStreamRequest>(call.receiveText())
        val answer = "```json\n" + JsonX.toJson(proofread(request.userPrompt)) + "\n```"
        respondStream(answer.chunked(16), cost(request.userPrompt))
    }
    post("/ai/asr/stream_retranslate") {
        val request = JsonX.fromJson<AsrStreamRetranslateRequest>(call.receiveText())
        val parts = tagTranslation(request.targetLang, request.text).split(" ").map { "$it " }
        respondStream(parts, cost(request.text))
    }
}

internal val ndjson = ContentType.parse("application/x-ndjson")

/** Answers with each part, then an end with its cost: a StreamMessage JSON a line. */
internal suspend fun RoutingContext.respondStream(parts: List<String>, cost: Double) {
    call.respondTextWriter(ndjson) {
        parts.forEach { write(JsonX.toJson<StreamMessage>(StreamMessage.Part(it)) + "\n"); flush() }
        write(JsonX.toJson<StreamMessage>(StreamMessage.End(cost)) + "\n")
    }
}

/** The stand-in translation: the text tagged with its target language. */
internal fun tagTranslation(targetLang: String, text: String) = "[$targetLang] $text"

/** Points for a text: 0.1 per thousand characters. */
internal fun cost(text: String) = text.length / 10000.0

/** Sentences starting with a small letter: the first word (with the next one, within the sentence) gets a capital letter. */
internal fun proofread(text: String): List<Correction> =
    Regex("""(?:^|(?<=[.!?]\s))[a-z][^\s.!?]*(?:[.!?]|\s+[^\s.!?]+[,.!?]?)""").findAll(text).map { match ->
        val original = match.value
        Correction(original, original.replaceFirstChar { it.uppercaseChar() }, "sentence starts with a capital letter")
    }.distinctBy { it.original }.toList()
