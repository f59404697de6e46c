/*
 * Runs a low-latency BLE scan that only reports advertisements carrying serviceUuid, keeps the
 * latest sighting of each device address and passes every result on to onDeviceDiscovered. Results
 * arrive through a BleScannerScanCallback built around this instance, which hands them to
 * handleScanResult. The _isScanning flag guards startScanning and stopScanning, so repeated calls
 * to either do nothing.
 */
package network.columba.app.rns.host.ble.client

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.ParcelUuid
import android.util.Log
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import network.columba.app.rns.host.ble.model.BleDevice

/** Scans for devices that advertise the Reticulum service and reports each one it sees. */
class BleScanner(
    private val bluetoothAdapter: BluetoothAdapter,
    internal val scope: CoroutineScope,
    private val serviceUuid: UUID,
) {
    /**
     * startScanning sets it only after startScan returns without throwing; stopScanning clears it.
     */
    internal val _isScanning = MutableStateFlow(false)
    val isScanning: StateFlow<Boolean> = _isScanning
    var onDeviceDiscovered: ((BleDevice) -> Unit)? = null
    var onScanFailed: ((Int) -> Unit)? = null
    /**
     * Keyed by address, so a later result for the same device replaces the earlier entry with a
     * fresh RSSI and lastSeen.
     */
    private val devices = ConcurrentHashMap<String, BleDevice>()
    private val callback = BleScannerScanCallback(this)

    /**
     * Copies the map, so the caller gets a fixed view that later scan results do not change.
     */
    val devicesSnapshot: Map<String, BleDevice> get() = HashMap(devices)

    internal fun handleScanResult(result: ScanResult) {
        // The name is null when the result has no scan record or the record carries no device
        // name.
        val device = BleDevice(result.device.address, result.scanRecord?.deviceName, result.rssi)
        devices[device.address] = device
        onDeviceDiscovered?.invoke(device)
    }

    @SuppressLint("MissingPermission")
    fun startScanning(): Result<Unit> {
        // A second call while scanning counts as success and does not start a second scan with the
        // same callback.
        if (_isScanning.value) return Result.success(Unit)
        // bluetoothLeScanner is null when Bluetooth is off, so there is nothing to scan with.
        val scanner = bluetoothAdapter.bluetoothLeScanner ?: return Result.failure(IllegalStateException("BLE scanner unavailable"))
        return try {
            val filters = listOf(ScanFilter.Builder().setServiceUuid(ParcelUuid(serviceUuid)).build())
            val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
            scanner.startScan(filters, settings, callback)
            _isScanning.value = true
            Result.success(Unit)
        } catch (e: SecurityException) {
            Result.failure(e)
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun stopScanning() {
        // The flag is cleared below even when stopScan throws or the scanner is no longer
        // available.
        if (!_isScanning.value) return
        try {
            bluetoothAdapter.bluetoothLeScanner?.stopScan(callback)
        } catch (e: SecurityException) {
            Log.w("Columba:BLE:K:Scan", "Cannot stop scan", e)
        }
        _isScanning.value = false
    }
}
