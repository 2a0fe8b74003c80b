package com.melvalia.translation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** Room at the end of a list, so its last item is not hidden under the bottom of the window. */
@Composable
fun NavPaddingItem() = SpacerHeight(48.dp)
