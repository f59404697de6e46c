/*
 * Each emitted set of allowed requester hashes is logged by size, stored in the manager's state
 * and then synced to Python.
 */
package network.columba.app.service

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

internal class TelemetryCollectorManagerAllowedRequestersCollector(
    private val manager: TelemetryCollectorManager,
) : FlowCollector<Set<String>> {
    override suspend fun emit(value: Set<String>) {
        Log.d(
            "TelemetryCollectorManager",
            "telemetryAllowedRequestersFlow emitted: ${value.size} hashes",
        )
        // The state is set before the sync, so it holds the new set even if syncing fails.
        manager._allowedRequesters.value = value
        manager.syncAllowedRequestersWithPython(value)
    }
}
