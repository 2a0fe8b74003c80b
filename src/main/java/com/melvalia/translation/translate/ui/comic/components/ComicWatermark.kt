/*
 * Draws the comic watermark drawable at 64 dp in the bottom-end corner of the enclosing Box. It
 * has no content description, so accessibility services treat it as decoration.
 */
package com.melvalia.translation.translate.ui.comic.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.melvalia.translation.kmp.painterDrawableRes

@Composable
fun BoxScope.ComicWatermark(modifier: Modifier = Modifier) {
    val corner = 4.dp
    Image(
        painter = painterDrawableRes("comic_watermark"),
        contentDescription = null,
        modifier = modifier.align(Alignment.BottomEnd)
            .size(64.dp)
            .clip(RoundedCornerShape(topStart = corner, topEnd = corner, bottomStart = corner)),
    )
}
