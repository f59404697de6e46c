package network.columba.app.service

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import network.columba.app.rns.api.model.NetworkStatus

/**
 * Runs the periodic send loop, waiting for [_isSending] to become idle and the
 * network to reach [NetworkStatus.READY] once before entering the loop.
 * On crash, restarts itself after a 5-second delay while still enabled with a collector set.
 */
internal suspend fun TelemetryCollectorManager.runPeriodicSend(scope: CoroutineScope) {
    try {
        // Waits for any in-flight send to finish before starting.
        _isSending.first { !it }

        rnsCore.networkStatus.first { it is NetworkStatus.READY }

        Log.d("TelemetryCollectorManager", "Network ready, starting periodic telemetry sends")

        while (scope.isActive) {
            val nextSendTime = executePeriodicSendIteration()
            delayUntil(nextSendTime)
        }
    } catch (ex: CancellationException) {
        // Cancellation must propagate; catching it as a plain Exception below would restart a job
        // that was deliberately stopped.
        throw ex
    } catch (ex: Exception) {
        Log.e("TelemetryCollectorManager", "Periodic send job crashed", ex)

        // Restart only while still enabled with a collector set; otherwise the crash ends the
        // loop.
        if (!_isEnabled.value) return
        if (_collectorAddress.value == null) return

        delay(5000L)
        restartPeriodicSend()
    }
}
