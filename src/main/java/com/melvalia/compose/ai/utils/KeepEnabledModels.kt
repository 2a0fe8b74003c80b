package com.melvalia.compose.ai.utils

import com.melvalia.compose.ai.bean.Model

/**
 * Returns its input as is; nothing is copied or filtered.
 */
suspend fun keepEnabledModels(it: List<Model>): List<Model> = it
