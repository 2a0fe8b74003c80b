/*
 * Three strategies that trade translation frequency against usage. Serialized by fixed lowercase
 * names, so stored values do not depend on the constant names. title and description give each
 * mode's label and explanation.
 */
package com.melvalia.compose.ai.voice.viewmodel

import com.melvalia.translation.ai.strings.ResStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 翻译策略：触发翻译的频率与消耗的取舍
 */
@Serializable
enum class TranslationMode {
    @SerialName("efficiency")
    EFFICIENCY,

    @SerialName("balanced")
    BALANCED,

    @SerialName("economy")
    ECONOMY;

    /**
     * Read from ResStrings on every access, so it follows the strings' current language.
     */
    val title: String
        get() = when (this) {
            EFFICIENCY -> ResStrings.efficiency_first
            BALANCED -> ResStrings.balanced_mode
            ECONOMY -> ResStrings.economy_first
        }

    val description: String
        get() = when (this) {
            EFFICIENCY -> ResStrings.shortest_trigger_interval_highest_performance
            BALANCED -> ResStrings.balance_efficiency_quality
            ECONOMY -> ResStrings.lowest_translation_frequency
        }
}
