package network.columba.app.ui.screens

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState

/**
 * Watches press interactions to update [isPressed] and, after the long-press
 * scale threshold, [shouldScale] for the message bubble scale animation.
 */
private suspend fun collectPressInteractions(
    interactionSource: MutableInteractionSource,
    isPressed: MutableState<Boolean>,
    shouldScale: MutableState<Boolean>,
) {
    // Suspends while the interactions flow keeps emitting, so the calling coroutine's scope
    // decides how long this runs.
    interactionSource.interactions.collect(PressStateCollector(isPressed, shouldScale))
}
