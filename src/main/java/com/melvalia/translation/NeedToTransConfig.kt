package com.melvalia.translation

import com.melvalia.translation.bean.TranslationConfig

/**
 * 其它页面交给主翻译页（"nav_trans_main"）的待翻译内容；主翻译页取走一次后清空
 */
private var needToTransConfig: TranslationConfig? = null

fun setNeedToTransConfig(config: TranslationConfig?) {
    needToTransConfig = config
}

fun takeNeedToTransConfig(): TranslationConfig? = needToTransConfig.also { needToTransConfig = null }
