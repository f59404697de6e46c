/*
 * Suspends until the message offset has sprung to the layout's final Y.
 */
package network.columba.app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring

internal suspend fun animateMessageToFinalY(
    animatedOffsetY: Animatable<Float, AnimationVector1D>,
    layout: OverlayLayout,
) {
    // A damping ratio below 1 lets the spring overshoot and bounce, using the same values as the
    // dismiss animation.
    animatedOffsetY.animateTo(targetValue = layout.messageFinalY, animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f))
}
