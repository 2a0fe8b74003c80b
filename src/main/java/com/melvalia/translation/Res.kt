/*
 * Gathers the string and image resource objects under one Res entry point.
 */
package com.melvalia.translation

import com.melvalia.translation.images.ResImages
import com.melvalia.translation.strings.ResStrings

object Res {
    val string: ResStrings = ResStrings
    val image: ResImages = ResImages
}
