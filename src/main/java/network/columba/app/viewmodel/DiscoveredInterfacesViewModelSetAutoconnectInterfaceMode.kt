/*
 * Stores an autoconnect interface mode in UI state and settings, marked pending restart when the
 * backend cannot manage discovery live. Unlike the count setter, the live path makes no transport
 * call and only reloads the discovered interfaces.
 */
package network.columba.app.viewmodel

import android.util.Log

import kotlinx.coroutines.flow.update

import network.columba.app.R

/**
 * Set autoconnect interface mode. Applies live when the backend supports live discovery
 * management; queued for restart otherwise.
 */
internal suspend fun DiscoveredInterfacesViewModel.setAutoconnectInterfaceMode(mode: String) {
    try {
        // The mode is stored as given, with no validation. The catch block leaves this update in
        // place if saving fails.
        _state.update { it.copy(autoconnectInterfaceMode = mode) }
        val pending = !rnsBackend.capabilities.value.interfaces.liveDiscoveryManagement
        settingsRepository.saveAutoconnectInterfaceModeAndPending(mode, pending)
        Log.d("DiscoveredIfacesVM", "Autoconnect interface mode saved: $mode (pendingRestart=$pending)")

        if (pending) {
            _state.update { it.copy(hasPendingChanges = true) }
            Log.d("DiscoveredIfacesVM", "Autoconnect interface mode pending restart: $mode")
            return
        }

        // Reload to reflect actual autoconnect state
        loadDiscoveredInterfaces()
    } catch (e: Exception) {
        Log.e("DiscoveredIfacesVM", "Failed to set autoconnect interface mode", e)
        // A missing exception message is shown as the literal text null, and isRestarting is
        // cleared.
        _state.update {
            it.copy(
                error =
                    UiMessage.Text(
                        R.string.discovered_update_autoconnect_mode_failed,
                        listOf(e.message ?: "null"),
                    ),
                isRestarting = false,
            )
        }
    }
}
