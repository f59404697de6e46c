package network.columba.app.viewmodel

import kotlinx.coroutines.flow.update
import network.columba.app.data.model.DiscoveredRNode

internal suspend fun RNodeWizardViewModel.scanDevices() {
    // Earlier results and errors are cleared before scanning, so a new scan never shows a stale
    // list.
    _state.update {
        it.copy(
            isScanning = true,
            discoveredDevices = emptyList(),
            scanError = null,
        )
    }

    // Devices are keyed by address, so one seen by both the BLE and bonded steps is listed once.
    val bleDeviceAddresses = mutableSetOf<String>()
    val allDevices = mutableMapOf<String, DiscoveredRNode>() // address -> device

    // Scan for BLE devices
    performBleScan(bleDeviceAddresses, allDevices)

    // Add bonded (paired) RNode devices
    addBondedRNodes(bleDeviceAddresses, allDevices)

    // Update the selected device from the scan results
    val updatedSelectedDevice = updateSelectedFromScan(allDevices.values)

    // Finalize scan state
    finalizeScan(allDevices.values.toList(), updatedSelectedDevice)
}
