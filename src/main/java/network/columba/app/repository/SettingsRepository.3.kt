package network.columba.app.repository

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Repository for settings stored in DataStore preferences.
 */
class SettingsRepository(
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * The key strings name values already on disk, so renaming one loses that stored setting.
     */
    object PreferencesKeys {
        val PENDING_DISCOVERY_RESTART = booleanPreferencesKey("pending_discovery_restart")
        val RETRIEVAL_INTERVAL_SECONDS = intPreferencesKey("retrieval_interval_seconds")
    }

    /**
     * Reads false until a value is stored.
     */
    fun getPendingDiscoveryRestart(): Flow<Boolean> =
        dataStore.data.map { it[PreferencesKeys.PENDING_DISCOVERY_RESTART] ?: false }

    /**
     * Falls back to 3600 seconds (one hour) until a value is stored.
     */
    fun getRetrievalIntervalSeconds(): Flow<Int> =
        dataStore.data.map { it[PreferencesKeys.RETRIEVAL_INTERVAL_SECONDS] ?: 3600 }
}
