/*
 * Converts a provider DTO into its config: language names become Language constants through a
 * case-insensitive lookup, the price becomes a BigDecimal, and platform override keys are
 * lowercased.
 */
package com.melvalia.translation.translate.tts

import com.melvalia.translation.translate.Language
import com.melvalia.translation.translate.allLanguages
import java.math.BigDecimal

/**
 * 将 DTO 转换到 Config
 */
fun ServerTTSProviderConfigDto.toConfig(): ServerTTSProviderConfig {
    // An "all" entry in any letter case selects every language, whatever the other entries are.
    val supportFlag = supportLanguages.any { it.equals("all", ignoreCase = true) }
    // Unknown names are dropped, and if none survive, for example ["xx"], the set falls back to
    // all languages rather than staying empty.
    val languages = if(supportFlag) allLanguages.toSet() else supportLanguages.mapNotNull {
        it.toLanguageOrNull()
    }.toSet().takeIf { it.isNotEmpty() } ?: allLanguages.toSet()

    return ServerTTSProviderConfig(
        id = providerId,
        name = name,
        languages = languages,
        defaultLocale = defaultLocale,
        languageMapping = languageMapping.mapNotNull { (langKey, value) ->
            val lang = langKey.toLanguageOrNull() ?: return@mapNotNull null
            // Entries whose key is not a known language are skipped rather than failing the
            // conversion.
            lang to value
        }.toMap(),
        defaultExtraConf = defaultExtraConf,
        pricePer1kChars = BigDecimal(pricePer1kChars),
        defaultSpeaker = defaultSpeaker,
        speedSetting = speedSetting?.toConfig(),
        volumeSetting = volumeSetting?.toConfig(),
        queryParameters = QueryParametersConfig(
            query = queryParameters.default,
            platformOverrides = queryParameters.platformOverrides.mapKeys { it.key.lowercase() }
        )
    )
}

private fun SliderSettingDto.toConfig(): SliderSettingConfig {
    return SliderSettingConfig(enabled, min, max, steps)
}

// Matches the enum constant name case-insensitively; unknown names yield null
private fun String.toLanguageOrNull(): Language? {
    return try {
        Language.valueOf(uppercase())
    } catch (e: IllegalArgumentException) {
        null
    }
}
