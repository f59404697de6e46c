package network.columba.app.service

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import network.columba.app.rns.api.model.NetworkStatus

/**
 * Main loop for the periodic telemetry request job.
 *
 * Waits for existing requests to complete and network readiness, then
 * repeatedly executes timed request iterations until cancelled.
 * On unexpected errors: auto-restarts with a 5s delay if requests are still enabled
 * and a collector address is set.
 */
internal suspend fun TelemetryCollectorManager.restartPeriodicRequestJob(scope: CoroutineScope) {
    try {
        // Wait for any existing request to complete before starting a new loop.
        _isRequesting.first { !it }

        // Wait for network to be ready before starting periodic telemetry requests.
        rnsCore.networkStatus.first { it is NetworkStatus.READY }
        Log.d("TelemetryCollectorManager", "Network ready, starting periodic telemetry requests")

        while (scope.isActive) {
            // Each iteration returns when the next request is due, so the wait follows that time
            // rather than a fixed interval.
            val nextRequestTime = executePeriodicRequestIteration()
            delayUntil(nextRequestTime)

            // Loop continues - will send next request
        }
    } catch (e: CancellationException) {
        // Rethrow so cancellation propagates instead of being treated as a crash.
        throw e
    } catch (e: Exception) {
        Log.e("TelemetryCollectorManager", "Periodic request job crashed", e)
        // Auto-restart if requests are still enabled and we have an address
        if (!_isRequestEnabled.value || _collectorAddress.value == null) return
        // The 5-second wait stops a persistent failure from restarting in a tight loop. It sits
        // outside the try, so cancellation during the wait propagates and skips the restart.
        delay(5000)
        restartPeriodicRequest()
    }
}
