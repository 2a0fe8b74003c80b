/*
 * Lists the three kinds of action a HeroAction can be tagged with.
 */
package com.melvalia.translation.translate.ui.comic.components

/**
 * 大图操作按钮类型
 */
internal enum class HeroActionType {
    Save,
    Share,
    Retranslate,
}
