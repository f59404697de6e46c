/*
 * Stores the auto-announce interval, in hours, in the given mutable preferences.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveAutoAnnounceIntervalHoursEdit(hours: Int) {
    // Out-of-range input is clamped to 1..12, so 0 saves 1 and 24 saves 12.
    this[SettingsRepository.PreferencesKeys.AUTO_ANNOUNCE_INTERVAL_HOURS] = hours.coerceIn(1, 12)
}
