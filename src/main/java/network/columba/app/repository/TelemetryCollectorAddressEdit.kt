package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Preferences edit that sets or clears the configured telemetry collector
 * address. Pass `null` to clear.
 */
internal fun telemetryCollectorAddressEdit(address: String?): suspend (MutablePreferences) -> Unit = { prefs ->
    if (address != null) {
        prefs[SettingsRepository.PreferencesKeys.TELEMETRY_COLLECTOR_ADDRESS] = address
    } else {
        // Removing the key, rather than storing a blank value, makes later reads of this key
        // return null.
        prefs.remove(SettingsRepository.PreferencesKeys.TELEMETRY_COLLECTOR_ADDRESS)
    }
}
