/*
 * Saves the auto-announce interval in hours through the settings repository, then writes a debug
 * log line.
 */
package network.columba.app.viewmodel

import android.util.Log

/** Persists auto-announce interval and logs. */
internal suspend fun SettingsViewModel.persistAnnounceInterval(hours: Int) {
    settingsRepository.saveAutoAnnounceIntervalHours(hours)
    Log.d("SettingsViewModel", "Auto-announce interval set to $hours hours")
}
