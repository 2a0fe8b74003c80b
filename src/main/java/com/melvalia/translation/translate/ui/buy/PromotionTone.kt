/*
 * Gives the two tones a PromotionInfo can carry: Primary or Error.
 */
package com.melvalia.translation.translate.ui.buy

enum class PromotionTone {
    Primary,
    Error,
}
