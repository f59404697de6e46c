/*
 * Acts as a 30-second watchdog for the pairing BLE scan. If a scan callback is still set when the
 * delay ends, it stops the scan and drops the callback. If the wizard is still scanning, it also
 * marks USB pairing as failed.
 */
package network.columba.app.viewmodel

import android.bluetooth.le.BluetoothLeScanner
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import network.columba.app.R

/** Stops the pairing BLE scan after a 30-second timeout and marks USB pairing as failed if it was still scanning. */
internal suspend fun RNodeWizardViewModel.stopBleScanOnPairingTimeout(scanner: BluetoothLeScanner) {
    delay(30_000L)
    val callback = pairingScanCallback
    if (callback != null) {
        Log.d("RNodeWizardVM", "BLE pairing scan timeout - stopping scan")
        try {
            @Suppress("MissingPermission")
            scanner.stopScan(callback)
        } catch (
            @Suppress("TooGenericExceptionCaught") e: Exception,
        ) {
            Log.w("RNodeWizardVM", "Failed to stop BLE scan on timeout", e)
        }
        // Cleared whether or not stopScan threw, so a null callback marks the scan as ended.
        pairingScanCallback = null
        // Phases past Scanning, such as Pairing or Done, are left untouched.
        if (_state.value.usbPairingPhase == UsbPairingPhase.Scanning) {
            _state.update {
                it.copy(
                    uiMessage = UiMessage.Text(R.string.rnode_wizard_no_rnode_found),
                    usbPairingPhase = UsbPairingPhase.Failed,
                )
            }
        }
    }
}
