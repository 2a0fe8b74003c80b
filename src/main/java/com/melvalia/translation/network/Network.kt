/*
 * Makes HTTP calls through one shared OkHttp client. ServiceCreator supplies the server base
 * address. OkHttpUtils runs blocking GETs on the calling thread and either returns the body text
 * or hands back the raw Response.
 */
package com.melvalia.translation.network

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object ServiceCreator {
    /** The app's server: the `translation.server` system property, else the local stub server. */
    val BASE_URL: String
        get() = (System.getProperty("translation.server") ?: System.getenv("TRANSLATION_SERVER")
            ?: "http://127.0.0.1:18080").trimEnd('/')
}

object OkHttpUtils {
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    fun getClient(): OkHttpClient = okHttpClient

    /** GETs url with params as query; timeoutConfig is connect, read and write seconds. */
    fun get(url: String, params: Map<String, String> = emptyMap(), timeoutConfig: IntArray? = null): String {
        val httpUrl = url.toHttpUrl().newBuilder().apply { params.forEach { (k, v) -> addQueryParameter(k, v) } }.build()
        // timeoutConfig needs at least three entries or the indexing throws; newBuilder makes the
        // derived client share the base client's connection pool.
        val client = timeoutConfig?.let {
            okHttpClient.newBuilder()
                .connectTimeout(it[0].toLong(), TimeUnit.SECONDS)
                .readTimeout(it[1].toLong(), TimeUnit.SECONDS)
                .writeTimeout(it[2].toLong(), TimeUnit.SECONDS)
                .build()
        } ?: okHttpClient
        client.newCall(Request.Builder().url(httpUrl).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            // A successful response with no body yields an empty string; any non-2xx status has
            // already thrown above.
            return response.body?.string().orEmpty()
        }
    }

    /**
     * The caller must close the returned Response, and its status is not checked here.
     */
    fun getResponse(url: String): Response = okHttpClient.newCall(Request.Builder().url(url).build()).execute()
}
