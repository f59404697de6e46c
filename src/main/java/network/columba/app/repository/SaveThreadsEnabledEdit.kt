package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

// Edit applied to the preferences: stores the threads-enabled flag.
internal suspend fun saveThreadsEnabledEdit(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    // False is stored explicitly rather than removing the key.
    preferences[SettingsRepository.PreferencesKeys.THREADS_ENABLED] = enabled
}
