/*
 * Leaves USB-assisted Bluetooth pairing mode by stopping pairing scans, sending the exit commands
 * off the main thread, then clearing the pairing flag and PIN.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class ExitUsbBluetoothPairingMode(
    private val viewModel: RNodeWizardViewModel,
) {
    suspend fun execute() {
        viewModel.stopAllPairingScans()

        withContext(Dispatchers.IO) {
            ExitUsbBluetoothPairingModeCommands(viewModel).execute()
        }

        // The state is cleared only after the command sequence returns.
        viewModel._state.update {
            it.copy(
                isUsbPairingMode = false,
                usbBluetoothPin = null,
            )
        }
    }
}
