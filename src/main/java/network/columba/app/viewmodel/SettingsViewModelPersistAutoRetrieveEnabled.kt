/*
 * Saves the auto-retrieve toggle through the settings repository; the debug log says enabled or
 * disabled based on the flag.
 */
package network.columba.app.viewmodel

import android.util.Log

/** Persists auto-retrieve toggle and logs. */
internal suspend fun SettingsViewModel.persistAutoRetrieveEnabled(enabled: Boolean) {
    settingsRepository.saveAutoRetrieveEnabled(enabled)
    Log.d("SettingsViewModel", "Auto-retrieve ${if (enabled) "enabled" else "disabled"}")
}
