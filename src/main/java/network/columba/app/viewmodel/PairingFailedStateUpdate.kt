package network.columba.app.viewmodel

import kotlinx.coroutines.flow.update
import network.columba.app.R

/** Reports a failed bond attempt for the named device in state. */
private class PairingFailedStateUpdate(
    private val model: RNodeWizardViewModel,
    private val deviceName: String,
) {
    fun update() {
        // Only the status text changes; pairing flags and any error message keep their values.
        model._state.update { currentState ->
            currentState.copy(
                statusMessage = UiMessage.Text(R.string.rnode_wizard_pairing_failed_with, listOf(deviceName)),
            )
        }
    }
}
