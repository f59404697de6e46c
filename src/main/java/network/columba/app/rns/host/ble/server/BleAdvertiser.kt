/*
 * Starts and stops connectable BLE advertising of the Reticulum service UUID, with start results
 * reported later through a BleAdvertiserAdvertiseCallback built around this instance.
 * startAdvertising calls stopAdvertisingForRefresh first when the flag says advertising is
 * running. startRefreshJob runs a loop that stops and restarts advertising every five minutes,
 * setting isRefreshing while it does, and stopAdvertising cancels that loop before stopping. Retry
 * count, device name and the refresh flag are internal, shared with the helper objects this class
 * passes itself to.
 */
package network.columba.app.rns.host.ble.server

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.AdvertiseCallback
import android.bluetooth.le.AdvertiseData
import android.bluetooth.le.AdvertiseSettings
import android.bluetooth.le.BluetoothLeAdvertiser
import android.os.ParcelUuid
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import network.columba.app.rns.host.ble.model.BleConstants

/**
 * Advertises the Reticulum service so that peers' scanners find us; retries failed starts and
 * restarts advertising now and then, since some stacks stop it silently.
 */
@SuppressLint("MissingPermission")
class BleAdvertiser(
    private val bluetoothAdapter: BluetoothAdapter,
    internal val scope: CoroutineScope,
) {
    /**
     * startAdvertising reads it to decide whether to stop first; stopAdvertising clears it.
     */
    internal val _isAdvertising = MutableStateFlow(false)
    val isAdvertising: StateFlow<Boolean> = _isAdvertising
    internal var retryAttempts = 0
    internal var currentDeviceName: String? = null
    internal var isRefreshing = false
    private var refreshJob: Job? = null
    var onAdvertisingStarted: ((String) -> Unit)? = null
    var onAdvertisingFailed: ((Int, String) -> Unit)? = null
    internal val advertiseCallback: AdvertiseCallback = BleAdvertiserAdvertiseCallback(this)

    /**
     * Read anew on each access, so it follows the adapter's current state and is null when no
     * advertiser is available.
     */
    internal val bluetoothLeAdvertiser: BluetoothLeAdvertiser? get() = bluetoothAdapter.bluetoothLeAdvertiser

    /**
     * Maps AdvertiseCallback failure codes to text; any code not listed gives "Unknown error".
     */
    internal fun getAdvertiseErrorMessage(errorCode: Int): String =
        when (errorCode) {
            AdvertiseCallback.ADVERTISE_FAILED_DATA_TOO_LARGE -> "Data too large"
            AdvertiseCallback.ADVERTISE_FAILED_TOO_MANY_ADVERTISERS -> "Too many advertisers"
            AdvertiseCallback.ADVERTISE_FAILED_ALREADY_STARTED -> "Already started"
            AdvertiseCallback.ADVERTISE_FAILED_INTERNAL_ERROR -> "Internal error"
            AdvertiseCallback.ADVERTISE_FAILED_FEATURE_UNSUPPORTED -> "Feature unsupported"
            else -> "Unknown error"
        }

    internal suspend fun startAdvertisingInternal() {
        // Throws instead of returning a failure; startAdvertising turns the exception into
        // Result.failure.
        val advertiser = bluetoothLeAdvertiser ?: throw IllegalStateException("BLE advertiser unavailable")
        val settings =
            AdvertiseSettings.Builder()
                .setAdvertiseMode(AdvertiseSettings.ADVERTISE_MODE_LOW_LATENCY)
                .setConnectable(true)
                .setTxPowerLevel(AdvertiseSettings.ADVERTISE_TX_POWER_MEDIUM)
                .build()
        // The device name is left out, so only the service UUID is carried; currentDeviceName does
        // not appear in the advertisement.
        val data = AdvertiseData.Builder().addServiceUuid(ParcelUuid(BleConstants.SERVICE_UUID)).setIncludeDeviceName(false).build()
        // The outcome arrives later through advertiseCallback, so a success Result from
        // startAdvertising only means the request was made.
        advertiser.startAdvertising(settings, data, advertiseCallback)
    }

    suspend fun startAdvertising(deviceName: String): Result<Unit> {
        // Saved before the try, so it is kept even when the start below fails.
        currentDeviceName = deviceName
        return try {
            if (_isAdvertising.value) stopAdvertisingForRefresh()
            startAdvertisingInternal()
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("Columba:BLE:K:Adv", "Cannot start advertising", e)
            Result.failure(e)
        }
    }

    /** Restarts advertising every few minutes while it runs. */
    internal fun startRefreshJob() {
        // Cancels any earlier loop so at most one refresh job runs.
        refreshJob?.cancel()
        refreshJob =
            scope.launch {
                // Runs until the job is cancelled; the delays are where cancellation takes effect.
                while (true) {
                    delay(REFRESH_INTERVAL_MS)
                    isRefreshing = true
                    try {
                        stopAdvertisingForRefresh()
                        // Waits 100 ms between stopping and starting again.
                        delay(100)
                        startAdvertisingForRefresh()
                    } catch (e: Exception) {
                        Log.w("Columba:BLE:K:Adv", "Advertising refresh failed", e)
                    } finally {
                        // Cleared on every path, so the flag does not stay set after a refresh
                        // attempt.
                        isRefreshing = false
                    }
                }
            }
    }

    suspend fun stopAdvertising() {
        // The loop is cancelled first, so it cannot start advertising again after the stop.
        refreshJob?.cancel()
        refreshJob = null
        stopAdvertisingForRefresh()
        // Cleared even if nothing was advertising.
        _isAdvertising.value = false
    }

    private companion object {
        /**
         * 5 × 60,000 ms = 300,000 ms, that is five minutes between refreshes.
         */
        const val REFRESH_INTERVAL_MS = 5 * 60_000L
    }
}
