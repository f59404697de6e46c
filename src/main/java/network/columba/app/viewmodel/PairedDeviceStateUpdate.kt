/*
 * Builds a DiscoveredRNode for a device that has just bonded and writes it into the view model's
 * state flow. update() marks the device paired and takes its RSSI from discoveredPairingRssi. It
 * swaps out any listed entry with the same address and selects the device. It also clears the
 * pairing flags and the earlier messages.
 */
package network.columba.app.viewmodel

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.update
import network.columba.app.R
import network.columba.app.data.model.BluetoothType
import network.columba.app.data.model.DiscoveredRNode

/** Adds or refreshes a paired device result in state after a successful bond event. */
internal class PairedDeviceStateUpdate(
    private val deviceName: String,
    private val device: BluetoothDevice,
    private val model: RNodeWizardViewModel,
) {
    fun update() {
        // Only DEVICE_TYPE_LE maps to BLE. Classic, dual and unknown devices are all stored as
        // CLASSIC.
        val pairedDevice =
            DiscoveredRNode(
                name = deviceName,
                address = device.address,
                type = if (device.type == BluetoothDevice.DEVICE_TYPE_LE) BluetoothType.BLE else BluetoothType.CLASSIC,
                rssi = model.discoveredPairingRssi,
                isPaired = true,
                bluetoothDevice = device,
            )
        // Filtering by address and then appending keeps one entry per device. A device already
        // listed first moves to the end rather than being duplicated.
        model._state.update { currentState ->
            currentState.copy(
                statusMessage = UiMessage.Text(R.string.rnode_wizard_paired_success, listOf(deviceName)),
                // The paired line stands alone: the earlier PIN and pairing lines go.
                uiMessage = null,
                pinStatus = null,
                errorMessage = null,
                isPairing = false,
                isWaitingForPairing = false,
                discoveredDevices = (currentState.discoveredDevices.filter { it.address != device.address } + pairedDevice),
                selectedDevice = pairedDevice,
                interfaceName = currentState.interfaceNameAfterSelecting(pairedDevice),
            )
        }
    }
}
