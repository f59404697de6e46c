/*
 * Backs out of manual PIN entry: pairing scans are stopped first, then the pairing, PIN-dialog and
 * Bluetooth-prompt fields in the wizard state are reset, and finally the USB bridge is
 * disconnected.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun RNodeWizardViewModel.cancelManualPinEntryBody() {
    stopAllPairingScans()
    _state.update {
        it.copy(
            requestingPairingPin = null,
            pairingError = null,
            showPinDialog = false,
            enteredPin = "",
            isPairing = false,
            showBluetoothDisabledPrompt = false,
        )
    }
    // Release the USB connection off the main thread
    withContext(Dispatchers.IO) {
        usbBridge.disconnect()
    }
}
