/*
 * Records that a scanned RNode is already bonded. In a single state update it merges the node into
 * the discovered list by Bluetooth address and selects it. It also clears any pairing error and
 * marks USB pairing Done, with a message naming the device.
 */
package network.columba.app.viewmodel

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.flow.update
import network.columba.app.R
import network.columba.app.data.model.DiscoveredRNode

/** Updates wizard state to reflect that the scanned device is already paired. */
@SuppressWarnings("MissingPermission")
internal fun RNodeWizardViewModel.markDeviceAlreadyPaired(
    deviceName: String,
    node: DiscoveredRNode,
    device: BluetoothDevice,
) {
    _state.update { state ->
        state.copy(
            discoveredDevices =
                state.discoveredDevices.map { d ->
                    if (d.address == device.address) node else d
                } +
                    if (state.discoveredDevices.none { it.address == device.address }) {
                        // Appended only when no listed device shares the address, so a known
                        // device is replaced in place rather than listed twice.
                        listOf(node)
                    } else {
                        emptyList()
                    },
            selectedDevice = node,
            interfaceName = state.interfaceNameAfterSelecting(node),
            isPairing = false,
            pairingError = null,
            uiMessage = UiMessage.Text(R.string.rnode_wizard_already_paired, listOf(deviceName)),
            usbPairingPhase = UsbPairingPhase.Done,
        )
    }
}
