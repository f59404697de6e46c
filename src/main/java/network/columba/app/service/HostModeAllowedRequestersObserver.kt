/*
 * Stores each distinct allowed-requesters value from settings in the manager's state and logs it;
 * repeated identical values are dropped.
 */
package network.columba.app.service

import android.util.Log

import kotlinx.coroutines.flow.distinctUntilChanged

internal class HostModeAllowedRequestersObserver(private val manager: TelemetryCollectorManager) {
    suspend fun run() {
        manager.settingsRepository.telemetryAllowedRequestersFlow
            .distinctUntilChanged()
            .collect { enabledRequesters ->
                manager._allowedRequesters.value = enabledRequesters
                Log.d("TelemetryCollectorManager", "Allowed requesters: $enabledRequesters")
                // Python is updated only while host mode is on, and the stored value lets a later
                // READY re-sync catch up.
                if (manager._isHostModeEnabled.value) {
                    manager.syncAllowedRequestersWithPython(enabledRequesters)
                }
            }
    }
}
