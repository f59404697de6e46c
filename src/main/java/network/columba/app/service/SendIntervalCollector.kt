package network.columba.app.service

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/** Collects send interval changes and updates manager state, restarting periodic send and tracking. */
internal class SendIntervalCollector(
    private val manager: TelemetryCollectorManager,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Set before the restart, so the restarted work sees the new interval. The tracker takes
        // milliseconds as a Long, e.g. 60 s becomes 60000.
        manager._sendIntervalSeconds.value = value
        Log.d("TelemetryCollectorManager", "Send interval updated: ${value}s")
        manager.restartPeriodicSend()
        // Restart location tracking with new interval
        manager.locationTracker.update(
            manager.shouldTrackLocation(),
            value * 1000L,
        )
    }
}
