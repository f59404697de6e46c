/*
 * Bonds an RNode device found by the wizard over Bluetooth and moves the wizard's UI state through
 * each stage. It marks the state as pairing, registers a BlePairingHandler in the shared
 * pairingHandler field, sends a bond request, then polls bondState: up to five seconds for bonding
 * to begin, then up to sixty seconds while bonding runs. A BLE device that never starts bonding is
 * scanned for again by name and handed to initiateBluetoothPairing. Other outcomes write a status
 * message or the bonded device into the state, and the finally block unregisters the handler and
 * clears the pairing flags on every return or exception.
 */
package network.columba.app.viewmodel

import android.bluetooth.BluetoothDevice
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import network.columba.app.R
import network.columba.app.data.model.BluetoothType
import network.columba.app.data.model.DiscoveredRNode
import network.columba.app.rns.host.ble.util.BlePairingHandler

/**
 * Initiates Bluetooth bonding with a device.
 * Handles the case where devices don't respond by waiting for reconnection.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod", "ReturnCount", "CognitiveComplexMethod")
internal suspend fun RNodeWizardViewModel.runBluetoothPairing(device: DiscoveredRNode) {
    // Clears the earlier selection and message and records the address before any Bluetooth call,
    // so the UI shows this device as pairing at once.
    _state.update {
        it.copy(
            selectedDevice = null,
            isPairing = true,
            statusMessage = null,
            pairingTimeRemaining = 0,
            selectedAddress = device.address,
        )
    }

    // Registered before the bond request is sent, and stored in the shared field so finishPairing
    // can unregister it.
    val handler = BlePairingHandler(context)
    handler.register()
    pairingHandler = handler

    // Reads pairingHandler rather than the local handler, so it acts on whatever the field holds
    // when the finally block runs.
    fun finishPairing() {
        pairingHandler?.unregister()
        pairingHandler = null
        _state.update { it.copy(isPairing = false, pairingTimeRemaining = 0) }
    }

    try {
        // Looks the device up by address when the scan result has no BluetoothDevice; if neither
        // is available, the function returns with no message and only the finally cleanup runs.
        val btDevice = device.bluetoothDevice ?: bluetoothAdapter?.getRemoteDevice(device.address)
        if (btDevice == null) {
            return
        }

        // An already bonded device returns without updating discoveredDevices or selectedDevice.
        if (btDevice.bondState == BluetoothDevice.BOND_BONDED) {
            return
        }

        // Send the bond request and wait briefly to see if the device responds.
        btDevice.createBond()

        // Wait briefly for bonding to start
        val startTime = System.currentTimeMillis()
        var bondingStarted = false
        // Polls every 200 ms for up to 5000 ms, so about 25 checks, and stops early once bonding
        // is under way or done.
        while (System.currentTimeMillis() - startTime < 5000) {
            val state = btDevice.bondState
            if (state == BluetoothDevice.BOND_BONDING || state == BluetoothDevice.BOND_BONDED) {
                bondingStarted = true
                break
            }
            delay(200)
        }

        // The state is read again because it may have changed after the last poll, so only a
        // device still at BOND_NONE counts as unresponsive.
        if (!bondingStarted && btDevice.bondState == BluetoothDevice.BOND_NONE) {
            // Only retry for BLE devices.
            if (device.type != BluetoothType.BLE) {
                // Devices that are not BLE get no retry, only a message about pairing mode.
                _state.update {
                    it.copy(
                        statusMessage =
                            UiMessage.Text(
                                R.string.rnode_wizard_pair_not_pairing_mode,
                            ),
                    )
                }
                return
            }

            // Show user instructions while we wait for device to reconnect
            Log.d("RNodeWizardVM", "Device not responding, waiting for reconnect: ${device.name}")
            _state.update {
                it.copy(
                    isPairing = false,
                    isWaitingForReconnect = true,
                    selectedName = device.name,
                )
            }

            // Scan for the device one more time
            val reconnectedDevice = scanForDeviceByName(device.name, device.type)

            _state.update {
                it.copy(
                    isWaitingForReconnect = false,
                    selectedName = null,
                )
            }

            // Entries are matched by name, so every discovered entry with that name is replaced by
            // the new scan result.
            if (reconnectedDevice != null) {
                Log.d("RNodeWizardVM", "Device reconnected, retrying pairing: ${device.name}")
                // Update the device reference and retry pairing
                _state.update { state ->
                    val updatedDevices =
                        state.discoveredDevices.map {
                            if (it.name == device.name) reconnectedDevice else it
                        }
                    state.copy(discoveredDevices = updatedDevices)
                }

                // Recursively try pairing with the fresh device object
                initiateBluetoothPairing(reconnectedDevice)
                // This return still passes through finally, so finishPairing runs for this call as
                // well.
                return
            } else {
                // Device not found - show helpful error
                _state.update {
                    it.copy(
                        statusMessage =
                            UiMessage.Text(
                                R.string.rnode_wizard_pair_not_found,
                            ),
                    )
                }
                return
            }
        }

        // Now wait for the system PIN dialog to complete
        val pinTimeoutStart = System.currentTimeMillis()
        // Polls every 500 ms for up to 60000 ms. The loop is skipped when the device is already
        // BONDED.
        while (btDevice.bondState == BluetoothDevice.BOND_BONDING &&
            System.currentTimeMillis() - pinTimeoutStart < 60000
        ) {
            delay(500)
        }

        val newState = btDevice.bondState
        // BOND_BONDING after the timeout is only logged and leaves no status message. Any other
        // state value matches no branch.
        when (newState) {
            BluetoothDevice.BOND_BONDED -> {
                val bondedDevice = device.copy(isPaired = true)
                _state.update { state ->
                    val updatedDevices =
                        state.discoveredDevices.map {
                            // Matched by address here, unlike the reconnect path, which matches by
                            // name.
                            if (it.address == device.address) bondedDevice else it
                        }
                    state.copy(
                        discoveredDevices = updatedDevices,
                        selectedDevice = bondedDevice,
                        interfaceName = state.interfaceNameAfterSelecting(bondedDevice),
                    )
                }
                Log.d("RNodeWizardVM", "Pairing successful for ${device.name}")
            }

            BluetoothDevice.BOND_BONDING -> {
                Log.w("RNodeWizardVM", "Pairing still in progress after timeout")
            }

            BluetoothDevice.BOND_NONE -> {
                _state.update {
                    it.copy(
                        statusMessage =
                            UiMessage.Text(
                                R.string.rnode_wizard_pair_instructions,
                            ),
                    )
                }
            }
        }
    } catch (e: Exception) {
        Log.e("RNodeWizardVM", "Pairing failed", e)
        _state.update {
            // Shows the exception's own message when it has one; otherwise it shows the generic
            // failure string.
            it.copy(
                statusMessage = e.message?.let { msg -> UiMessage.Raw(msg) }
                    ?: UiMessage.Text(R.string.rnode_wizard_pairing_failed),
            )
        }
    } finally {
        finishPairing()
    }
}
