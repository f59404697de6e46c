/*
 * Writes the battery profile's name into the mutable preferences; it persists only when the
 * enclosing DataStore edit completes.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.columba.app.rns.api.model.BatteryProfile

internal fun saveBatteryProfileEdit(
    preferences: MutablePreferences,
    profile: BatteryProfile,
) {
    preferences[SettingsRepository.PreferencesKeys.BATTERY_PROFILE] = profile.name
}
