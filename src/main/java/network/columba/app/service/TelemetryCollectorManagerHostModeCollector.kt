/*
 * Each host mode value is stored in the manager's state, logged and synced to Python. It then
 * refreshes location tracking, with the send interval converted from seconds to milliseconds, so
 * 60 becomes 60000.
 */
package network.columba.app.service

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

internal class TelemetryCollectorManagerHostModeCollector(
    private val manager: TelemetryCollectorManager,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        manager._isHostModeEnabled.value = value
        Log.d(
            "TelemetryCollectorManager",
            "Host mode: $value",
        )
        manager.syncHostModeWithPython(value)
        // A host answers requests with its own location, so it keeps one.
        manager.locationTracker.update(manager.shouldTrackLocation(), manager._sendIntervalSeconds.value * 1000L)
    }
}
