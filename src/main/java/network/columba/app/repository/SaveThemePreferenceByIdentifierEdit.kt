package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

// Edit applied to the preferences: stores the given theme identifier as is.
internal suspend fun saveThemePreferenceByIdentifierEdit(
    preferences: MutablePreferences,
    identifier: String,
) {
    // Not checked against any AppTheme; any string replaces the stored theme.
    preferences[SettingsRepository.PreferencesKeys.THEME_PREFERENCE] = identifier
}
