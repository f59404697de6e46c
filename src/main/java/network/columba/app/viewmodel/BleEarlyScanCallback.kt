/*
 * Watches an early BLE scan for a device whose name starts with "RNode", ignoring case, and whose
 * address is not in the bonded set. It stores the first such device on the view model with LE
 * transport and its RSSI for a later pairing step. It then stops its own scan, cancels classic
 * discovery and posts the UI update. Scan failures are only logged.
 */
package network.columba.app.viewmodel

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class BleEarlyScanCallback(
    private val bondedAddresses: Set<String>,
    private val viewModel: RNodeWizardViewModel,
    private val scanner: BluetoothLeScanner,
) : ScanCallback() {
    @SuppressLint("MissingPermission")
    override fun onScanResult(
        callbackType: Int,
        result: ScanResult,
    ) {
        val device = result.device
        // Devices that report no name are skipped, since the match rests only on the name prefix.
        val name = device.name ?: return
        if (!name.startsWith("RNode", ignoreCase = true)) return

        // The bonded check is an exact address match against the set taken when the callback was
        // built.
        val isAlreadyBonded = bondedAddresses.contains(device.address)
        Log.d("RNodeWizardVM", "Early BLE scan found: $name (${device.address}), bondState=${device.bondState}, isAlreadyBonded=$isAlreadyBonded")

        if (!isAlreadyBonded) {
            Log.i("RNodeWizardVM", "Early BLE scan found unbonded RNode: $name (RSSI: ${result.rssi}) - storing for later pairing")
            // Store the discovered device for later pairing
            viewModel.discoveredPairingDevice = device
            viewModel.discoveredPairingTransport = BluetoothDevice.TRANSPORT_LE
            viewModel.discoveredPairingRssi = result.rssi

            // Stop scanning and clean up callback
            try {
                scanner.stopScan(this)
                // The view model's reference is cleared only if stopScan did not throw, so a
                // failed stop leaves it set.
                viewModel.earlyBleScanCallback = null
            } catch (e: Exception) {
                Log.w("RNodeWizardVM", "Failed to stop early BLE scan", e)
            }

            // Stop classic discovery too
            viewModel.bluetoothAdapter?.cancelDiscovery()

            // The fields above are already set when this coroutine runs, so
            // updateStateForFoundEnterPin sees the stored device.
            viewModel.viewModelScope.launch {
                updateStateForFoundEnterPin(viewModel, name)
            }
        }
    }

    override fun onScanFailed(errorCode: Int) {
        Log.e("RNodeWizardVM", "Early BLE scan failed with error code: $errorCode")
    }
}
