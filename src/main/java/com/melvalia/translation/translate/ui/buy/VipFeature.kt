/*
 * Holds an icon, title and description for one VIP feature, private to this file.
 */
package com.melvalia.translation.translate.ui.buy

import androidx.compose.ui.graphics.vector.ImageVector

private data class VipFeature(
    val icon: ImageVector,
    val title: String,
    val desc: String,
)
