package network.columba.app.viewmodel

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log
import kotlin.jvm.internal.Ref
import network.columba.app.data.model.BluetoothType
import network.columba.app.data.model.DiscoveredRNode

/**
 * Scan-callback used by RNodeWizardViewModel to find the BLE address of an
 * RNode that was identified by name. Sets the holder ref as soon as a
 * matching device is found.
 */
internal class ReconnectScanCallback(
    private val deviceName: String,
    private val foundDevice: Ref.ObjectRef<DiscoveredRNode?>,
    private val deviceType: BluetoothType,
) : ScanCallback() {
    override fun onScanResult(
        callbackType: Int,
        result: ScanResult,
    ) {
        // Results without an advertised name are skipped. The match against deviceName is exact
        // and case-sensitive.
        val name = result.device.name ?: return
        if (name == deviceName) {
            // Every matching result overwrites the holder, so the latest scan result, including
            // its RSSI, wins.
            foundDevice.element =
                DiscoveredRNode(
                    name = name,
                    address = result.device.address,
                    type = deviceType,
                    rssi = result.rssi,
                    isPaired = result.device.bondState == BluetoothDevice.BOND_BONDED,
                    bluetoothDevice = result.device,
                )
            Log.d("RNodeWizardVM", "Found device during reconnect scan: $name")
        }
    }

    override fun onScanFailed(errorCode: Int) {
        Log.e("RNodeWizardVM", "Reconnect scan failed: $errorCode")
    }
}
