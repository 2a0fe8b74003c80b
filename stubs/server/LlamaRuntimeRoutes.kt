// Stand-in for the app server's llama runtime service: GET /api/llama/runtime/latest answers the runtime
// metadata for a platform/ABI (Windows x64 only), and /api/llama/runtime/archive/... serves a zip of small
// placeholder files named as the runtime's DLLs (built in memory), whose size and MD5 the metadata carries.
package stubs.server

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.host
import io.ktor.server.request.port
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

private const val RUNTIME_VERSION_CODE = 3
private const val RUNTIME_VERSION_NAME = "b6500"
private val runtimeFiles = listOf("ggml-base.dll", "ggml.dll", "ggml-cpu.dll", "llama.dll", "mtmd.dll", "llama_jni.dll")

private fun isServed(platform: String?, abi: String?) = platform == "windows" && abi == "x86_64"

/** The zip of one runtime version; fixed entry times keep its bytes (and MD5) the same on every call. */
private fun runtimeArchive(platform: String, abi: String, versionCode: Int): ByteArray {
    val bytes = ByteArrayOutputStream()
    ZipOutputStream(bytes).use { zip ->
        runtimeFiles.forEach { name ->
            zip.putNextEntry(ZipEntry("bin/$platform/$abi/$name").apply { time = 0L })
            zip.write("placeholder $name of llama runtime $versionCode for $platform/$abi\n".toByteArray())
            zip.closeEntry()
        }
    }
    return bytes.toByteArray()
}

private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

fun Route.llamaRuntimeRoutes() {
    get("/api/llama/runtime/latest") {
        val platform = call.request.queryParameters["platform"]
        val abi = call.request.queryParameters["abi"]
        if (!isServed(platform, abi)) {
            call.respondText("no runtime for $platform/$abi", status = HttpStatusCode.NotFound)
            return@get
        }
        val installed = call.request.queryParameters["runtime_version_code"]?.toIntOrNull() ?: 0
        val archive = runtimeArchive(platform!!, abi!!, RUNTIME_VERSION_CODE)
        val info = buildJsonObject {
            put("should_update", installed < RUNTIME_VERSION_CODE)
            put("available", true)
            put("runtime_version_code", RUNTIME_VERSION_CODE)
            put("runtime_version_name", RUNTIME_VERSION_NAME)
            put("channel", "stable")
            put("abi", abi)
            put("min_app_version_code", 1)
            put("update_log", "runtime $RUNTIME_VERSION_NAME for $platform/$abi")
            put("file_name", "$RUNTIME_VERSION_CODE.zip")
            put("archive_md5", md5(archive))
            put("archive_size", archive.size)
            put("archive_url", "http://${call.request.host()}:${call.request.port()}/api/llama/runtime/archive/$platform/$abi/$RUNTIME_VERSION_CODE.zip")
            putJsonArray("required_lib_files") { runtimeFiles.forEach { add(it) } }
        }
        call.respondText(info.toString(), ContentType.Application.Json)
    }
    get("/api/llama/runtime/archive/{platform}/{abi}/{file}") {
        val platform = call.parameters["platform"]
        val abi = call.parameters["abi"]
        val versionCode = call.parameters["file"]?.removeSuffix(".zip")?.toIntOrNull()
        if (!isServed(platform, abi) || versionCode == null) {
            call.respondText("no archive", status = HttpStatusCode.NotFound)
            return@get
        }
        call.respondBytes(runtimeArchive(platform!!, abi!!, versionCode), ContentType.parse("application/zip"))
    }
}
