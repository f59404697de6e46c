package network.columba.app.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsRepository(
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * Emits -1 until a count is stored, and re-emits on every preferences change, even for
     * unrelated keys.
     */
    fun getAutoconnectDiscoveredCount(): Flow<Int> =
        dataStore.data.map { preferences ->
            preferences[PreferencesKeys.AUTOCONNECT_DISCOVERED_COUNT] ?: -1
        }

    /**
     * An unset key reads as false.
     */
    fun getAutoconnectIfacOnly(): Flow<Boolean> =
        dataStore.data.map { preferences ->
            preferences[PreferencesKeys.AUTOCONNECT_IFAC_ONLY] ?: false
        }
}
