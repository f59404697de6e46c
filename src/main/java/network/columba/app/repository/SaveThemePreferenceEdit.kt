package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.columba.app.ui.theme.AppTheme

// Edit applied to the preferences: stores the theme's identifier.
internal suspend fun saveThemePreferenceEdit(
    preferences: MutablePreferences,
    theme: AppTheme,
) {
    // Same key as saveThemePreferenceByIdentifierEdit; both must write identifiers in one format.
    preferences[SettingsRepository.PreferencesKeys.THEME_PREFERENCE] = theme.identifier
}
