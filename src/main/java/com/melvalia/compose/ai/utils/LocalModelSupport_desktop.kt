package com.melvalia.compose.ai.utils

/**
 * Desktop actual for the expect flag; local models always count as supported.
 */
actual val supportLocalModel: Boolean
    get() = true
