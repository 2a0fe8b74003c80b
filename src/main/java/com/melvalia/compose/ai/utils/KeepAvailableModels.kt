package com.melvalia.compose.ai.utils

import com.melvalia.compose.ai.bean.Model

/**
 * Identity mapping: returns the same list reference, empty lists included.
 */
suspend fun keepAvailableModels(it: List<Model>): List<Model> = it
