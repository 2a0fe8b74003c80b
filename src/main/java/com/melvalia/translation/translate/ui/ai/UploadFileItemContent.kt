/*
 * Renders one entry of a lazy list of uploaded files: the string at the given index is used as an
 * image URL, drawn 128 dp tall with a close button over its top-right corner. Tapping the image
 * passes the string to previewImageAction. Tapping the button removes it from selectedItems, a
 * snapshot list that Compose observes.
 */
package com.melvalia.translation.translate.ui.ai

import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.melvalia.translation.translate.ui.widget.AsyncImage

/**
 * Because the class is itself a composable (LazyItemScope, Int) -> Unit, an instance can be passed
 * directly as a lazy list's item content. The index must lie within items, since List.get throws
 * otherwise.
 */
class UploadFileItemContent(
    private val items: List<String>,
    private val sharedTransitionScope: SharedTransitionScope,
    private val selectedItems: SnapshotStateList<String>,
    private val previewImageAction: (String) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items.get(index)
        // The close button sets its own TopEnd alignment and is shifted 12 dp right and 12 dp up,
        // so it overhangs the image's corner. If equal strings repeat, remove drops only the first
        // match.
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            with(sharedTransitionScope) {
                // FillHeight fits the fixed 128 dp height, so the width follows the image's aspect
                // ratio. The remembered click lambda is rebuilt only when the action or the item
                // changes.
                AsyncImage(
                    modifier = Modifier
                        .height(128.dp)
                        .clickable(
                            onClick = remember(
                                previewImageAction,
                                item
                            ) { { previewImageAction(item) } }
                        ),
                    url = item,
                    contentDescription = "Image",
                    contentScale = ContentScale.FillHeight
                )
            }
            // Removes this file from the selection
            IconButton(
                onClick = remember(
                    selectedItems,
                    item
                ) { { selectedItems.remove(item) } },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(12.dp, (-12).dp),
                content = {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null
                    )
                }
            )
        }
    }
}
