package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsRepository {
    /**
     * Defaults to 3 hours when unset.
     */
    val autoAnnounceIntervalHours: Flow<Int> =
        dataStore.data.map { it[PreferencesKeys.AUTO_ANNOUNCE_INTERVAL_HOURS] ?: 3 }

    /**
     * Null until a time is stored.
     */
    val nextAutoAnnounceTime: Flow<Long?> = dataStore.data.map { it[PreferencesKeys.NEXT_AUTO_ANNOUNCE_TIME] }
}
