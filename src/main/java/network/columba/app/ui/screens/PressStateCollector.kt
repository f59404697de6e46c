/*
 * Turns press interactions into two flags: isPressed follows the press at once, shouldScale turns
 * on only if isPressed is still true 100 ms after a press, and both clear on release or cancel.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class PressStateCollector(
    private val isPressed: MutableState<Boolean>,
    private val shouldScale: MutableState<Boolean>,
) : FlowCollector<Interaction> {
    /**
     * The flow calls emit one value at a time, so the next interaction is handled only after the
     * 100 ms delay returns.
     */
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> {
                // Set before the delay so the recheck below sees whether it was cleared in the
                // meantime.
                isPressed.value = true
                // Only scale after press is held for threshold
                delay(100L)
                if (isPressed.value) shouldScale.value = true
            }

            is PressInteraction.Release,
            is PressInteraction.Cancel,
            -> {
                isPressed.value = false
                shouldScale.value = false
            }

            else -> {
                // Other interaction types we don't handle
            }
        }
    }
}
