/*
 * Collects the core's network status, copies each value into the view-model state, and records
 * when a shared instance stops being READY. sharedInstanceDisconnectedTime is set at the first
 * non-READY status. It is cleared when READY returns, or when shared-instance mode is off or the
 * user prefers their own instance.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import network.columba.app.rns.api.model.NetworkStatus

/**
 * Monitor network status to detect shared instance going offline.
 *
 * This runs continuously in the background and tracks when the shared instance
 * disconnects and reconnects.
 */
internal suspend fun SettingsViewModel.monitorSharedInstance() {
    delay(1000)

    rnsCore.networkStatus.collect { status ->
        _state.update { it.copy(networkStatus = status) }

        // Read after the update, so the checks below see the new status.
        val state = _state.value
        if (!state.isSharedInstance) {
            sharedInstanceDisconnectedTime = null
            return@collect
        }

        if (state.preferOwnInstance) {
            sharedInstanceDisconnectedTime = null
            return@collect
        }

        if (status !is NetworkStatus.READY) {
            // Keeps the first drop time, so repeated non-READY statuses don't restart the clock.
            if (sharedInstanceDisconnectedTime == null) {
                sharedInstanceDisconnectedTime = System.currentTimeMillis()
                Log.d("SettingsViewModel", "Shared instance network status: $status")
            }
        } else {
            if (sharedInstanceDisconnectedTime != null) {
                Log.d("SettingsViewModel", "Shared instance connection restored")
                sharedInstanceDisconnectedTime = null
            }
        }
    }
}
