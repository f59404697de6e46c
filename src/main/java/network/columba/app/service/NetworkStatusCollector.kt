/*
 * Reacts to network status changes by re-pushing the manager's current host-mode flag and
 * allowed-requesters list to Python when the status is READY; other statuses are ignored.
 */
package network.columba.app.service

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

import network.columba.app.rns.api.model.NetworkStatus

internal class NetworkStatusCollector(private val manager: TelemetryCollectorManager) : FlowCollector<NetworkStatus> {
    override suspend fun emit(value: NetworkStatus) {
        // When network becomes READY, re-sync host mode and allowed requesters with Python
        if (value is NetworkStatus.READY) {
            Log.d("TelemetryCollectorManager", "Network became READY, re-syncing host mode + allowed requesters")
            // Host mode is synced first, then the requester list, both from the latest stored
            // values.
            manager.syncHostModeWithPython(manager._isHostModeEnabled.value)
            manager.syncAllowedRequestersWithPython(manager._allowedRequesters.value)
        }
    }
}
