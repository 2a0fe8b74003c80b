/*
 * Closed set of singleton status cases, so a when over StatusInfo needs no else branch.
 */
package com.melvalia.translation.translate.ui.comic

/**
 * 状态信息密封类
 */
private sealed class StatusInfo {
    object Error : StatusInfo()
    object Processing : StatusInfo()
    object NoTranslation : StatusInfo()
}
