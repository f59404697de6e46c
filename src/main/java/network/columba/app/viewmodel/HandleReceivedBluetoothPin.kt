/*
 * Handles a Bluetooth PIN reported by the RNode by raising the shared flag, publishing the PIN
 * into wizard state, then starting auto-pairing with it.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref

internal suspend fun handleReceivedBluetoothPin(
    viewModel: RNodeWizardViewModel,
    pin: String,
    pinReceived: Ref.BooleanRef,
) {
    Log.d("RNodeWizardVM", "Received Bluetooth PIN from RNode: $pin")
    // Setting this flag ends the polling loop in waitForPinReceived.
    pinReceived.element = true
    viewModel._state.update { it.copy(usbBluetoothPin = pin) }
    viewModel.initiateAutoPairingWithPin(pin)
}
