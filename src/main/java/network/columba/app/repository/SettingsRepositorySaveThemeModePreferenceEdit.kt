/*
 * Saves the chosen theme mode as its enum constant name into a DataStore preferences edit that the
 * caller supplies.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.columba.app.ui.theme.ThemeMode

suspend fun updateThemeModePreference(
    preferences: MutablePreferences,
    mode: ThemeMode,
) {
    // The constant's name is stored, so renaming a ThemeMode constant changes the string that gets
    // written.
    preferences[SettingsRepository.PreferencesKeys.THEME_MODE_PREFERENCE] = mode.name
}
