package com.melvalia.translation.translate.ui.comic

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * 状态内容数据类
 */
private data class StatusContent(
    val icon: ImageVector?,
    val text: String,
    val showProgress: Boolean,
    val showRetry: Boolean,
    val backgroundColor: Color,
    val contentColor: Color,
    val progressPercent: Int? = null
)
