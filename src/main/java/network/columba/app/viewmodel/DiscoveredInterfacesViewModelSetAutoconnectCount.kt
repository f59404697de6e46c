/*
 * Clamps a requested autoconnect count, shows it in UI state and saves it with a pending-restart
 * flag. If the backend cannot manage discovery live, the change is only marked pending. Otherwise
 * the running transport is reconfigured and the list reloaded, and any exception becomes a UI
 * error.
 */
package network.columba.app.viewmodel

import android.util.Log

import kotlinx.coroutines.flow.update

import network.columba.app.R

/**
 * Set autoconnect count. Applies live when the backend supports live discovery
 * management; queued for restart otherwise.
 */
internal suspend fun DiscoveredInterfacesViewModel.setAutoconnectCount(count: Int) {
    try {
        // Values outside 0..10 are pinned to the nearest bound, so 25 becomes 10 and -3 becomes 0.
        val clamped = count.coerceIn(0, 10)

        _state.update { it.copy(autoconnectCount = clamped) }
        val pending = !rnsBackend.capabilities.value.interfaces.liveDiscoveryManagement
        settingsRepository.saveAutoconnectDiscoveredCountAndPending(clamped, pending)
        Log.d("DiscoveredIfacesVM", "Autoconnect count saved: $clamped (pendingRestart=$pending)")

        // Returning here skips the transport call and reload, so the new limit waits for a
        // restart.
        if (pending) {
            _state.update { it.copy(hasPendingChanges = true) }
            Log.d("DiscoveredIfacesVM", "Autoconnect count pending restart: $clamped")
            return
        }

        // Reconfigure running backend immediately.
        transportAdmin.setAutoconnectLimit(clamped)

        // Reload to reflect actual autoconnect state
        loadDiscoveredInterfaces()
    } catch (e: Exception) {
        Log.e("DiscoveredIfacesVM", "Failed to set autoconnect count", e)
        _state.update {
            it.copy(
                error =
                    UiMessage.Text(
                        R.string.discovered_update_autoconnect_failed,
                        listOf(e.message ?: "null"),
                    ),
                isRestarting = false,
            )
        }
    }
}
