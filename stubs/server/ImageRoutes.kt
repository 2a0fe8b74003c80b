// Stand-in for the app's image-region translation: it finds the bands of an image that stand out
// from its background (rows of pixels whose brightness differs) and answers one part per band,
// its text telling the band's box and size. Computed from the image sent, never canned.
package stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.post
import java.awt.image.BufferedImage
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

fun Route.imageRoutes() {
    // Body: {"image": base64 PNG, "target_language": code}; answer: {"parts": [{target, left, top, width, height}]}
    post("/api/image/translate_region") {
        val body = Json.parseToJsonElement(call.receiveText()).jsonObject
        val image = body["image"]?.jsonPrimitive?.content
            ?.let { runCatching { ImageIO.read(Base64.getDecoder().decode(it).inputStream()) }.getOrNull() }
        if (image == null) {
            call.respondText("{\"error\":\"no image\"}", ContentType.Application.Json, HttpStatusCode.BadRequest)
            return@post
        }
        val language = body["target_language"]?.jsonPrimitive?.content ?: "en"
        val parts = buildJsonArray {
            brightnessBands(image).forEach { (left, top, right, bottom) ->
                add(buildJsonObject {
                    put("target", "[$language] ${right - left}x${bottom - top} at ($left,$top)")
                    put("left", left)
                    put("top", top)
                    put("width", right - left)
                    put("height", bottom - top)
                })
            }
        }
        call.respondText(buildJsonObject { put("parts", parts) }.toString(), ContentType.Application.Json)
    }
}

private fun luminance(rgb: Int): Int =
    (((rgb shr 16) and 0xff) * 299 + ((rgb shr 8) and 0xff) * 587 + (rgb and 0xff) * 114) / 1000

/** Boxes (left, top, right, bottom) of runs of rows holding pixels far from the commonest brightness. */
private fun brightnessBands(image: BufferedImage): List<List<Int>> {
    val histogram = IntArray(16)
    for (y in 0 until image.height) for (x in 0 until image.width) histogram[luminance(image.getRGB(x, y)) / 16]++
    val background = histogram.indices.maxBy { histogram[it] } * 16 + 8
    val bands = mutableListOf<List<Int>>()
    var top = -1
    var left = Int.MAX_VALUE
    var right = -1
    for (y in 0..image.height) {
        val columns = if (y < image.height) {
            (0 until image.width).filter { abs(luminance(image.getRGB(it, y)) - background) > 40 }
        } else emptyList()
        if (columns.isNotEmpty()) {
            if (top < 0) top = y
            left = minOf(left, columns.first())
            right = maxOf(right, columns.last() + 1)
        } else if (top >= 0) {
            bands += listOf(left, top, right, y)
            top = -1
            left = Int.MAX_VALUE
            right = -1
        }
    }
    return bands
}
