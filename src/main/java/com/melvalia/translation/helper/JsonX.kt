/*
 * Shared Json setup that skips unknown keys, writes defaults, accepts lenient input and turns
 * invalid values into defaults; the pretty variant copies it.
 */
package com.melvalia.translation.helper

import kotlinx.serialization.json.Json

object JsonX {
    val formatter = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        isLenient = true
        coerceInputValues = true
    }
    val formatterPretty = Json(formatter) { prettyPrint = true }

    inline fun <reified T> toJson(value: T): String = formatter.encodeToString(value)
    inline fun <reified T> fromJson(json: String): T = formatter.decodeFromString(json)
}
