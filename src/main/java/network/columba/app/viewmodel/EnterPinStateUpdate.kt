package network.columba.app.viewmodel

import kotlinx.coroutines.flow.update

import network.columba.app.R

/**
 * Sets wizard state when the user must enter a PIN for an RNode found by the early BLE scan.
 */
internal fun updateStateForFoundEnterPin(
    viewModel: RNodeWizardViewModel,
    deviceName: String,
) {
    // Only the message changes; all other wizard state is kept as is.
    viewModel._state.update {
        it.copy(
            uiMessage = UiMessage.Text(R.string.rnode_wizard_found_enter_pin, listOf(deviceName)),
        )
    }
}
