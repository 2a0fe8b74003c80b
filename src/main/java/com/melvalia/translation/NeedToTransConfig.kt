/*
 * Carries one pending translation request from other screens to the main translation page through
 * a shared flow. Setting a new one replaces any request not yet taken.
 */
package com.melvalia.translation

import com.melvalia.translation.bean.TranslationConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate

/**
 * 其它页面交给主翻译页（"nav_trans_main"）的待翻译内容；主翻译页取走一次后清空
 */
private val needToTransConfig = MutableStateFlow<TranslationConfig?>(null)

/** 有待翻译内容时不为空，主翻译页已打开时也能收到 */
val pendingTransConfig: StateFlow<TranslationConfig?> = needToTransConfig

fun setNeedToTransConfig(config: TranslationConfig?) {
    needToTransConfig.value = config
}

/**
 * Returns the pending config and clears it in one atomic step, so two takers cannot both receive
 * it.
 */
fun takeNeedToTransConfig(): TranslationConfig? = needToTransConfig.getAndUpdate { null }
