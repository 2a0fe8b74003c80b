/*
 * Wraps a fixed Color as a ColorProducer whose invoke always returns that color.
 */
package com.melvalia.translation.translate.ui.comic.components

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer

class ButtonTextColorProducer(private val buttonTextColor: Color) : ColorProducer {
    override fun invoke(): Color = buttonTextColor
}
