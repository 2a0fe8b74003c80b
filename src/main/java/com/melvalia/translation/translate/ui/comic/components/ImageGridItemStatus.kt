package com.melvalia.translation.translate.ui.comic.components

/**
 * 图片网格项状态
 */
enum class ImageGridItemStatus {
    /**
     * Declaration order sets ordinals, so NORMAL always has ordinal zero.
     */
    NORMAL,      // 普通状态
    SUCCESS,     // 成功状态
    ERROR,       // 错误状态
    PROCESSING,  // 处理中
    SKIPPED,     // 已跳过
}
