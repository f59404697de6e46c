/*
 * Waits 30 seconds, then stops the early BLE scan using the callback held in
 * viewModel.earlyBleScanCallback. The callback is read only after the delay, so a scan that was
 * already stopped, and whose callback is null, is left alone. If stopScan throws, the callback
 * stays set.
 */
package network.columba.app.viewmodel

import android.bluetooth.le.BluetoothLeScanner
import android.util.Log

import kotlinx.coroutines.delay

/**
 * After 30 seconds, stop the early BLE scan if its callback is still set.
 */
internal suspend fun earlyBleScanTimeout(
    viewModel: RNodeWizardViewModel,
    scanner: BluetoothLeScanner,
) {
    delay(30_000L)
    val currentCb = viewModel.earlyBleScanCallback
    if (currentCb != null) {
        try {
            scanner.stopScan(currentCb)
            viewModel.earlyBleScanCallback = null
            Log.d("RNodeWizardVM", "Early BLE scan timed out after 30 seconds")
        } catch (e: Exception) {
            Log.w("RNodeWizardVM", "Failed to stop timed-out early BLE scan", e)
        }
    }
}
