/*
 * Handles results of a BLE scan for an RNode to pair. The first named result whose name starts
 * with "RNode" stops the scan and clears viewModel.pairingScanCallback. If that device's address
 * is in bondedAddresses, it is added to the wizard's discoveredDevices as a paired BLE device.
 * Otherwise the PIN and address go to pairingHandler, the device becomes the selected address, and
 * bonding starts. A scan failure also clears the callback, then sets the pairing phase to Failed
 * with a message chosen from the error code.
 */
package network.columba.app.viewmodel

import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import network.columba.app.R
import network.columba.app.data.model.BluetoothType
import network.columba.app.data.model.DiscoveredRNode

/**
 * BLE scan callback used while scanning for an RNode to pair. It is stored in
 * RNodeWizardViewModel.pairingScanCallback and clears it once the scan stops or fails.
 */
internal class BleScanCallbackForPairing(
    private val bondedAddresses: Set<String>,
    private val scanner: BluetoothLeScanner,
    private val viewModel: RNodeWizardViewModel,
    private val pin: String,
) : ScanCallback() {
    override fun onScanResult(
        callbackType: Int,
        result: ScanResult,
    ) {
        val device = result.device
        // Results without a name are dropped, since the name is the only check that tells an RNode
        // apart.
        val deviceName = device.name ?: return

        // The match is case-insensitive, so "rnode_A1" passes but "My RNode" does not.
        if (!deviceName.startsWith("RNode", ignoreCase = true)) {
            return
        }

        val isAlreadyBonded = bondedAddresses.contains(device.address)
        Log.d("RNodeWizardVM", "BLE scan found: $deviceName (${device.address}), bondState=${device.bondState}, isAlreadyBonded=$isAlreadyBonded")

        // Stop this scan - we found a device
        try {
            // Stopping on the first match means one scan leads to at most one add or one bond
            // attempt. If stopScan throws, pairingScanCallback is left set and the found device is
            // still handled below.
            scanner.stopScan(this)
            viewModel.pairingScanCallback = null
        } catch (e: Exception) {
            Log.w("RNodeWizardVM", "Failed to stop BLE scan", e)
        }

        if (isAlreadyBonded) {
            // Device is already bonded - add it directly to discovered devices
            Log.i("RNodeWizardVM", "Found already-bonded RNode via BLE: $deviceName - adding to discovered devices")
            val discoveredDevice =
                DiscoveredRNode(
                    name = deviceName,
                    address = device.address,
                    type = BluetoothType.BLE,
                    rssi = result.rssi,
                    isPaired = true,
                    bluetoothDevice = device,
                )
            // The check and the append both run inside this coroutine, against the state read at
            // its start.
            viewModel.viewModelScope.launch {
                val currentState = viewModel._state.value
                // Matching by address means repeated results for one device add it only once.
                val isAlreadyInList = currentState.discoveredDevices.any { it.address == discoveredDevice.address }

                if (!isAlreadyInList) {
                    val updatedDiscoveredRNodes = currentState.discoveredDevices + discoveredDevice

                    viewModel._state.update { it.copy(discoveredDevices = updatedDiscoveredRNodes) }

                    Log.d("RNodeWizardVM", "Added $deviceName to discovered devices, total: ${updatedDiscoveredRNodes.size}")
                }
            }
        } else {
            // New device - set auto-pair PIN and create bond
            Log.i("RNodeWizardVM", "Discovered unbonded RNode via BLE: $deviceName")
            // Set auto-pair parameters only now that we've found the device
            viewModel.pairingHandler?.setAutoPairPin(pin, device.address)
            viewModel.viewModelScope.launch {
                viewModel._state.update { currentState ->
                    currentState.copy(
                        selectedAddress = device.address,
                        usbPairingPhase = UsbPairingPhase.WaitingForConfirmation,
                    )
                }

                // Create bond - PIN will be auto-provided by our receiver
                device.createBond()
            }
        }
    }

    override fun onScanFailed(errorCode: Int) {
        Log.e("RNodeWizardVM", "BLE pairing scan failed: $errorCode")
        // The callback is cleared before the state changes, so nothing is left pointing at a scan
        // that has already ended.
        viewModel.pairingScanCallback = null
        val errorMsg =
            when (errorCode) {
                SCAN_FAILED_ALREADY_STARTED -> UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_already_started)
                SCAN_FAILED_APPLICATION_REGISTRATION_FAILED -> UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_not_registered)
                SCAN_FAILED_INTERNAL_ERROR -> UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_internal_error)
                SCAN_FAILED_FEATURE_UNSUPPORTED -> UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_unsupported)
                SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES -> UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_no_resources)
                SCAN_FAILED_SCANNING_TOO_FREQUENTLY -> UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_too_frequent)
                else -> UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_error_code, listOf(errorCode))
            }
        viewModel._state.update {
            it.copy(
                usbPairingPhase = UsbPairingPhase.Failed,
                uiMessage = errorMsg,
            )
        }
    }
}
