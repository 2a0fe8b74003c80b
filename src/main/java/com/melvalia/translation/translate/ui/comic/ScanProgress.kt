package com.melvalia.translation.translate.ui.comic

import androidx.compose.runtime.Stable

/**
 * 扫描进度数据类
 */
@Stable
data class ScanProgress(
    val foundImages: Int = 0,
    val scannedFiles: Int = 0,
    val currentDirectory: String = "",
    val isCompleted: Boolean = false,
    val errorMessage: String? = null
)
