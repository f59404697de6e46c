package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Preferences edit that sets the telemetry collector enabled flag.
 */
internal fun telemetryCollectorEnabledEdit(enabled: Boolean): suspend (MutablePreferences) -> Unit = { prefs ->
    prefs[SettingsRepository.PreferencesKeys.TELEMETRY_COLLECTOR_ENABLED] = enabled
}
