package stubs.server

import com.melvalia.translation.network.OkHttpUtils
import org.json.JSONObject
import kotlin.test.Test
import kotlin.test.assertEquals

class TranslateRoutesTest {
    @Test
    fun languageDetectFollowsTheScript() {
        val (server, port) = startStubServer(0)
        try {
            fun detect(text: String) = JSONObject(
                OkHttpUtils.get("http://127.0.0.1:$port/api/language_detect", mapOf("text" to text))
            ).let { it.getString("code") to it.getString("text") }
            val samples = mapOf(
                "你好，世界" to "zh", "こんにちは世界" to "ja", "안녕하세요" to "ko", "Привет, мир" to "ru",
                "สวัสดีครับ" to "th", "Hello, world" to "en", "Straße und Brücke" to "de", "Xin chào, đất nước" to "vi",
            )
            samples.forEach { (text, code) -> assertEquals("50" to code, detect(text), text) }
            // No letters: nothing to detect, which the app reads as no detection
            assertEquals("40", detect("12 + 34 = 46").first)
        } finally {
            server.stop(0, 0)
        }
    }
}
