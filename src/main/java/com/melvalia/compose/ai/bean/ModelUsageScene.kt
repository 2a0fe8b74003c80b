/*
 * The scenes that models are filtered and selected for, one per feature.
 */
package com.melvalia.compose.ai.bean

/**
 * 模型的使用场景
 */
enum class ModelUsageScene {
    TEXT_TRANSLATION,
    CHAT,
    LONG_TEXT_TRANSLATION,
    IMAGE_TRANSLATION,
}
