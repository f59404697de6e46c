package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Submits a manually entered PIN for device pairing.
 *
 * Stores the PIN in the wizard state, closes the manual PIN entry,
 * disconnects the USB bridge and then pairs with the pre-discovered
 * device, or starts a new discovery if there is none.
 *
 * @param pin The PIN entered by the user.
 */
internal suspend fun CoroutineScope.submitManualPin(
    viewModel: RNodeWizardViewModel,
    pin: String,
) {
    Log.d("RNodeWizardVM", "Manual PIN submitted")
    // The dialog closes and its input is cleared before the USB disconnect runs on the IO
    // dispatcher.
    viewModel._state.update {
        it.copy(
            usbBluetoothPin = pin,
            showPinDialog = false,
            enteredPin = "",
        )
    }
    // The USB bridge is disconnected before either pairing path starts.
    withContext(Dispatchers.IO) {
        viewModel.usbBridge.disconnect()
    }
    // Read once so the null check and the pairing call use the same device.
    val preDiscoveredDevice = viewModel.discoveredPairingDevice
    if (preDiscoveredDevice != null) {
        Log.i("RNodeWizardVM", "Using pre-discovered RNode: ${preDiscoveredDevice.name} (${preDiscoveredDevice.address})")
        viewModel.pairWithDiscoveredDevice(preDiscoveredDevice, pin)
    } else {
        Log.w("RNodeWizardVM", "No pre-discovered device available, starting new discovery")
        viewModel.initiateAutoPairingWithPin(pin)
    }
}
