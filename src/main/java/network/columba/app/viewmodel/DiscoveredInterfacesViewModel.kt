package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update
import network.columba.app.R

/**
 * Toggles interface discovery. Persists the new setting, applies it to the
 * running service, then reloads the list. A failure is shown through the
 * state's error message.
 */
suspend fun DiscoveredInterfacesViewModel.toggleDiscovery() {
    try {
        val currentEnabled = _state.value.discoverInterfacesEnabled
        val newValue = !currentEnabled

        val newAutoconnectCount =
            if (newValue) {
                // Enabling: get current count or default to 3
                val currentCount = settingsRepository.getAutoconnectDiscoveredCount()
                // Default to 3 if unlimited
                if (currentCount < 0) 3 else currentCount
            } else {
                // Disabling: no autoconnect
                0
            }

        // State changes before anything is saved, so the toggle and restarting flag show at once.
        _state.update {
            it.copy(
                discoverInterfacesEnabled = newValue,
                autoconnectDiscoveredCount = newAutoconnectCount,
                isRestarting = true,
            )
        }
        // Disabling persists only the flag; the stored autoconnect count is left as it was, though
        // state shows 0.
        settingsRepository.saveDiscoverInterfacesEnabled(newValue)

        // Also update autoconnect count if enabling
        if (newValue) {
            settingsRepository.saveAutoconnectDiscoveredCount(newAutoconnectCount)
        }

        Log.d("DiscoveredIfacesVM", "Discovery settings saved: enabled=$newValue, autoconnect=$newAutoconnectCount")

        // Snapshot of the persisted settings; the apply callback replaces it
        // with the values that were actually applied.
        var countAtStart = settingsRepository.getAutoconnectDiscoveredCount()
        var modeAtStart = settingsRepository.getAutoconnectInterfaceMode()

        Log.d("DiscoveredIfacesVM", "Applying discovery setting: enabled=$newValue")
        applyDiscoverySettingsChange(
            { setDiscoverInterfacesEnabled(newValue) },
            { count, mode ->
                countAtStart = count
                modeAtStart = mode
            },
        )

        // Update restart state
        if (settingsRepository.clearPendingDiscoveryRestartIfUnchanged(countAtStart, modeAtStart)) {
            // A true result means the pending restart was cleared for the count and mode just
            // applied, so Apply can be hidden.
            _state.update { it.copy(discoveryRestartPending = false) }
        } else {
            Log.d(
                "DiscoveredIfacesVM",
                "Discovery toggle restart applied but a newer change is pending; keeping Apply visible",
            )
            // A false result means settings moved on while the restart ran, so the applied values
            // are stale and Apply stays visible.
            _state.update { it.copy(discoveryRestartPending = true) }
        }

        Log.d("DiscoveredIfacesVM", "Discovery setting applied successfully")

        // Reload to reflect the new state
        loadDiscoveredInterfaces()
    } catch (e: Exception) {
        Log.e("DiscoveredIfacesVM", "Failed to toggle discovery", e)
        _state.update {
            it.copy(
                errorMessage = UiMessage.Text(R.string.discovered_update_settings_failed, listOf(e.message ?: "null")),
                isRestarting = false,
            )
        }
    }
}
