package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Polls the RSSI of the selected RNode while the scope is active.
 *
 * Reads the RSSI on the IO dispatcher every 3 seconds and stores readings
 * above -100 dBm in the selected device of the wizard state.
 */
internal suspend fun CoroutineScope.pollRssi(viewModel: RNodeWizardViewModel) {
    // Cancelling the scope ends the loop, and delay throws on cancellation.
    while (isActive) {
        // Waiting before reading means the first reading arrives three seconds after polling
        // starts.
        delay(3000) // Poll every 3 seconds
        val rssi = withContext(Dispatchers.IO) {
            viewModel.readRnodeRssi()
        }
        if (rssi > -100) { // Readings at or below -100 dBm are ignored
            // With no selected device, selectedDevice stays null.
            viewModel._state.update { state ->
                state.copy(
                    selectedDevice = state.selectedDevice?.copy(rssi = rssi),
                )
            }
            Log.v("RNodeWizardVM", "RNode RSSI updated: $rssi dBm")
        }
    }
}
