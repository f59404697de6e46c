/*
 * Runs the overlay's dismiss sequence as one suspending step: it clears the shared visibility
 * flag, springs the message offset back to messageY, and only afterwards calls onDismiss.
 */
package network.columba.app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState

internal suspend fun animateDismiss(
    animatedOffsetY: Animatable<Float, AnimationVector1D>,
    messageY: Float,
    onDismiss: () -> Unit,
    visibleState: MutableState<Boolean>,
) {
    // Hide the overlay first, then move the message back before notifying the caller
    visibleState.value = false
    animatedOffsetY.animateTo(
        targetValue = messageY,
        animationSpec =
            spring(
                dampingRatio = 0.5f,
                stiffness = 200f,
            ),
    )
    // This runs only after animateTo returns; if the animation is cancelled, animateTo throws and
    // onDismiss is skipped.
    onDismiss()
}
