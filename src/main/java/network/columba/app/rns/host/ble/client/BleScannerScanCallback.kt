/*
 * Forwards Android BLE scan callbacks to a BleScanner, handling each one inside a coroutine
 * launched on the scanner's scope.
 */
package network.columba.app.rns.host.ble.client

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.util.Log
import kotlinx.coroutines.launch

/** Callback for BLE scan results */
class BleScannerScanCallback(
    private val scanner: BleScanner,
) : ScanCallback() {
    override fun onScanResult(
        callbackType: Int,
        result: ScanResult,
    ) {
        scanner.scope.launch {
            scanner.handleScanResult(result)
        }
    }

    override fun onBatchScanResults(results: List<ScanResult>) {
        scanner.scope.launch {
            // One coroutine handles the whole batch, so its results are processed one after
            // another in list order.
            results.forEach { scanner.handleScanResult(it) }
        }
    }

    override fun onScanFailed(errorCode: Int) {
        Log.e("Columba:BLE:K:Scan", "BLE scan failed with error code: $errorCode")
        scanner.scope.launch {
            // Clears the scanning flag before notifying the failure listener, which may be null
            // and is then skipped.
            scanner._isScanning.value = false
            scanner.onScanFailed?.invoke(errorCode)
        }
    }
}
