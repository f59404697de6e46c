package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Preferences edit that sets the telemetry host mode enabled flag.
 */
internal fun telemetryHostModeEnabledEdit(enabled: Boolean): suspend (MutablePreferences) -> Unit = { prefs ->
    prefs[SettingsRepository.PreferencesKeys.TELEMETRY_HOST_MODE_ENABLED] = enabled
}
