/*
 * Records each request-enabled flag on the manager, then restarts the periodic request, so the new
 * flag is already set when the restart runs.
 */
package network.columba.app.service

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

internal class RequestEnabledCollector(private val manager: TelemetryCollectorManager) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        manager._isRequestEnabled.value = value
        Log.d("TelemetryCollectorManager", "Request enabled: $value")
        manager.restartPeriodicRequest()
    }
}
