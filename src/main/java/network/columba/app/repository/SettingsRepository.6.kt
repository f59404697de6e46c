package network.columba.app.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository for app-wide settings from DataStore.
 */
class SettingsRepository(
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * Whether voice calls are allowed (true when unset).
     */
    val allowVoiceCalls: Flow<Boolean> =
        dataStore.data.map { preferences ->
            preferences[PreferencesKeys.ALLOW_VOICE_CALLS] ?: true
        }

    /**
     * Message font scale multiplier (1.0 when unset).
     */
    val messageFontScale: Flow<Float> =
        dataStore.data.map { preferences ->
            preferences[PreferencesKeys.MESSAGE_FONT_SCALE] ?: 1.0f
        }
}
