/*
 * Runs a pending discovery-settings restart: it reads the saved autoconnect count and mode, has
 * configManager apply the interface changes, then clears the pending flag only if those values are
 * still the saved ones, updating the shared UI state at each step.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.first
import android.util.Log
import network.columba.app.R
import kotlinx.coroutines.flow.update

@Suppress("CognitiveComplexMethod")
internal suspend fun DiscoveredInterfacesViewModel.applyPendingDiscoveryRestart() {
    try {
        // Snapshot the saved settings, then mark applying
        var countAtStart = settingsRepository.getAutoconnectDiscoveredCount().first()
        var modeAtStart = settingsRepository.getAutoconnectInterfaceMode().first()
        _state.update { it.copy(isApplyingChanges = true) }

        // The second callback reports the values that were actually applied
        configManager.applyInterfaceChanges(
            {
                // The catch block also resets this flag when applying throws.
                _state.update { it.copy(isApplyingChanges = false) }
            },
            { newCount, newMode ->
                countAtStart = newCount
                modeAtStart = newMode
            },
        ).getOrThrow()

        // Only clear the pending flag if no newer change was persisted while
        // the restart was running; otherwise leave it for the next apply.
        val cleared = settingsRepository.clearPendingDiscoveryRestartIfUnchanged(countAtStart, modeAtStart)

        if (cleared) {
            _state.update { it.copy(hasPendingChanges = false) }
        } else {
            Log.d("DiscoveredIfacesVM", "Apply completed but a newer change is pending; keeping Apply visible")
            _state.update { it.copy(hasPendingChanges = true) }
        }

        // Reload the discovered interfaces
        loadDiscoveredInterfaces()
    } catch (e: Exception) {
        // Failures from any step, including the one rethrown by getOrThrow, end here, and
        // hasPendingChanges keeps its earlier value.
        Log.e("DiscoveredIfacesVM", "Failed to apply discovery settings", e)
        _state.update {
            it.copy(
                applyError =
                    UiMessage.Text(
                        R.string.discovered_apply_settings_failed,
                        listOf(e.message ?: "null"),
                    ),
                isApplyingChanges = false,
            )
        }
    }
}
