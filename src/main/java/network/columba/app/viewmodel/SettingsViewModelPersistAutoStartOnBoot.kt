/*
 * Saves the start-on-boot toggle, then mirrors it into the view model state and logs the change,
 * all inside one try block.
 */
package network.columba.app.viewmodel

import android.util.Log

import kotlinx.coroutines.flow.update

/** Persists auto-start-on-boot toggle and logs. */
internal suspend fun SettingsViewModel.persistAutoStartOnBoot(enabled: Boolean) {
    try {
        settingsRepository.saveAutoStartOnBoot(enabled)

        // Update state to reflect the change
        _state.update { currentState ->
            currentState.copy(autoStartOnBoot = enabled)
        }

        Log.d("SettingsViewModel", "Start on boot set to $enabled")
    } catch (e: Exception) {
        // An exception from saving lands here, so the state update and success log are skipped and
        // nothing reaches the caller.
        Log.e("SettingsViewModel", "Failed to persist start-on-boot preference", e)
    }
}
