package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.columba.app.data.model.NotificationPrivacyLevel

// Saving an explicit level also clears the settings-corruption recovery flag.
internal fun saveNotificationPrivacyLevelEdit(
    preferences: MutablePreferences,
    level: NotificationPrivacyLevel,
) {
    // Stored as the enum constant name, so renaming a constant changes what gets saved.
    preferences[SettingsRepository.PreferencesKeys.NOTIFICATION_PRIVACY_LEVEL] = level.name
    preferences.remove(SETTINGS_CORRUPTION_RECOVERED)
}
