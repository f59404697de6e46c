/*
 * Turns BLE scan results into DiscoveredRNode entries for the RNode wizard and maps scan failures
 * to user-facing messages. Results are keyed by device address in the caller-owned foundDevices
 * set. On the first sighting the address is added and a new entry goes to onDeviceFound. Later
 * sightings only pass the fresh RSSI to the view model. Clearing the set between scans lets
 * devices be reported again.
 */
package network.columba.app.viewmodel

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log
import network.columba.app.R
import network.columba.app.data.model.BluetoothType
import network.columba.app.data.model.DiscoveredRNode

/**
 * BLE scan result callback. Filters for RNode devices by name prefix "RNode ",
 * tracks discovered devices by address to avoid duplicates, and updates RSSI
 * signal strength for previously seen devices.
 */
internal class BleScanCallback(
    private val foundDevices: MutableSet<String>,
    private val viewModel: RNodeWizardViewModel,
    private val onDeviceFound: (DiscoveredRNode) -> Unit,
) : ScanCallback() {
    /**
     * Reading the device name and bond state needs Bluetooth connect permission on newer Android,
     * and the lint check is suppressed instead of checked here.
     */
    @Suppress("MissingPermission")
    override fun onScanResult(
        callbackType: Int,
        result: ScanResult,
    ) {
        // Devices that advertise no name are dropped silently.
        val deviceName = result.device.name ?: return
        // The prefix includes a trailing space and is case-sensitive, so names like "RNode" or
        // "RNodeX" are skipped.
        if (!deviceName.startsWith("RNode ")) return

        val address = result.device.address
        if (address in foundDevices) {
            // Device already discovered, just update RSSI
            viewModel.updateDeviceRssi(address, result.rssi)
        } else {
            // The address is recorded before the callback, so any later result for it takes the
            // RSSI-update branch and is not added twice.
            foundDevices.add(address)
            onDeviceFound(
                DiscoveredRNode(
                    name = deviceName,
                    address = address,
                    type = BluetoothType.BLE,
                    rssi = result.rssi,
                    isPaired = result.device.bondState == BluetoothDevice.BOND_BONDED,
                    bluetoothDevice = result.device,
                ),
            )
        }
    }

    override fun onScanFailed(errorCode: Int) {
        Log.e("RNodeWizardVM", "BLE scan failed: $errorCode")
        // Unknown codes fall back to a generic message that takes the raw number as its argument;
        // code 7, for example, yields that string formatted with 7.
        viewModel.setScanError(
            when (errorCode) {
                ScanCallback.SCAN_FAILED_ALREADY_STARTED ->
                    UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_already_started)
                ScanCallback.SCAN_FAILED_APPLICATION_REGISTRATION_FAILED ->
                    UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_not_registered)
                ScanCallback.SCAN_FAILED_INTERNAL_ERROR ->
                    UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_internal_error)
                ScanCallback.SCAN_FAILED_FEATURE_UNSUPPORTED ->
                    UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_unsupported)
                ScanCallback.SCAN_FAILED_OUT_OF_HARDWARE_RESOURCES ->
                    UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_no_resources)
                ScanCallback.SCAN_FAILED_SCANNING_TOO_FREQUENTLY ->
                    UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_too_frequent)
                else -> UiMessage.Text(R.string.rnode_wizard_ble_scan_failed_error_code, listOf(errorCode))
            },
        )
    }
}
