/*
 * Saves the message font scale into a DataStore preferences edit.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

private suspend fun setMessageFontScale(
    preferences: MutablePreferences,
    scale: Float,
) {
    // The value is clamped before storing, so 2.5 is stored as 2.0 and 0.5 as 0.7.
    preferences[SettingsRepository.PreferencesKeys.MESSAGE_FONT_SCALE] = scale.coerceIn(0.7f, 2.0f)
}
