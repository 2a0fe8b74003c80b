package com.melvalia.translation.helper

/** The text of a bundled asset, in the app language when there is a copy under assets/<language>/. */
fun assetsStringLocalized(name: String): String {
    val loader = CacheManager::class.java.classLoader
    val stream = loader.getResourceAsStream("assets/${LocaleUtils.getLanguageCode()}/$name")
        ?: loader.getResourceAsStream("assets/$name")
        ?: return ""
    return stream.use { it.readBytes().decodeToString() }
}
