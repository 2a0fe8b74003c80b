/*
 * Springs the value to 20, then back to 0; animateTo suspends until each lightly damped, bouncy
 * move settles.
 */
package com.melvalia.trans.login.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

suspend fun ShrinkAnimation(shrinkAnim: Animatable<Float, AnimationVector1D>) {
    intArrayOf(20, 0).forEach {
        shrinkAnim.animateTo(it.toFloat(), spring(dampingRatio = 0.2f))
    }
}
