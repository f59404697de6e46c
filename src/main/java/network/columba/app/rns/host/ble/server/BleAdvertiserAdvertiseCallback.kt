/*
 * Receives Android BLE advertising start results for a BleAdvertiser and writes them back into
 * that advertiser's shared state from coroutines on its scope. On success it marks advertising
 * active, clears the retry count, may start the refresh job and calls onAdvertisingStarted. On
 * failure it marks advertising inactive and retries with a growing delay, calling
 * onAdvertisingFailed once retries run out.
 */
package network.columba.app.rns.host.ble.server

import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseSettings
import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val TAG = "Columba:BLE:K:Adv"

class BleAdvertiserAdvertiseCallback(
    private val advertiser: BleAdvertiser,
) : AdvertiseCallback() {
    override fun onStartSuccess(settingsInEffect: AdvertiseSettings) {
        Log.d(TAG, "Advertising started successfully: ${advertiser.currentDeviceName}")
        advertiser.scope.launch {
            advertiser._isAdvertising.value = true
            advertiser.retryAttempts = 0
            if (!advertiser.isRefreshing) {
                advertiser.startRefreshJob()
            }
            advertiser.onAdvertisingStarted?.invoke(advertiser.currentDeviceName ?: "Unknown")
        }
    }

    override fun onStartFailure(errorCode: Int) {
        val errorMessage = advertiser.getAdvertiseErrorMessage(errorCode)
        Log.e(TAG, "Advertising failed: $errorMessage (code: $errorCode)")

        advertiser.scope.launch {
            advertiser._isAdvertising.value = false

            // Retry up to 5 times, waiting 2 s longer on each attempt
            if (advertiser.retryAttempts < 5) {
                // The count goes up before the delay is computed, so the first retry waits 2000 ms
                // and the fifth waits 10000 ms.
                advertiser.retryAttempts++
                val delayMs = advertiser.retryAttempts * 2000L
                Log.d(
                    TAG,
                    "Retrying advertising in ${delayMs}ms " +
                        "(attempt ${advertiser.retryAttempts}/5)",
                )
                delay(delayMs)
                // If currentDeviceName is null, no retry starts here and onAdvertisingFailed is
                // not called.
                advertiser.currentDeviceName?.let { name -> advertiser.startAdvertising(name) }
            } else {
                Log.e(TAG, "Max advertising retry attempts reached")
                advertiser.onAdvertisingFailed?.invoke(errorCode, errorMessage)
            }
        }
    }
}
