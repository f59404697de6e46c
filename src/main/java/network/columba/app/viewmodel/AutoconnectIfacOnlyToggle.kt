/*
 * Flips the view model's autoconnect IFAC-only flag by updating the UI state first, then saving it
 * through settingsRepository, then applying it with transportAdmin via
 * applyDiscoverySettingsChange. On any exception it logs the error, shows a failure message and
 * clears isRestarting.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update
import network.columba.app.R

@Suppress("TooGenericExceptionCaught")
internal suspend fun DiscoveredInterfacesViewModel.runAutoconnectIfacOnlyToggle() {
    val newValue = !_state.value.autoconnectIfacOnly
    var saved = false
    try {
        _state.update { it.copy(autoconnectIfacOnly = newValue) }
        settingsRepository.saveAutoconnectIfacOnly(newValue)
        // Set only after the save returns, so the catch block can tell a failed save from a later
        // failed apply.
        saved = true
        applyDiscoverySettingsChange({
            transportAdmin.setAutoconnectIfacOnly(newValue)
        })
        Log.d("DiscoveredIfacesVM", "Autoconnect IFAC-only: $newValue")
    } catch (e: Exception) {
        Log.e("DiscoveredIfacesVM", "Failed to toggle autoconnect IFAC-only", e)
        _state.update {
            it.copy(
                // Shows the stored value: reverted only when the save itself failed.
                autoconnectIfacOnly = if (saved) newValue else !newValue,
                message = UiMessage.Text(R.string.discovered_update_ifac_only_failed, listOf(e.message ?: "null")),
                isRestarting = false,
            )
        }
    }
}
