package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SettingsRepository {
    /**
     * Emits 1024 KB until a limit is stored, then each saved value.
     */
    val incomingMessageSizeLimitKb: Flow<Int>
        get() =
            dataStore.data.map { preferences ->
                preferences[PreferencesKeys.INCOMING_MESSAGE_SIZE_LIMIT_KB] ?: 1024
            }

    /**
     * Emits null while no node has been stored.
     */
    val lastPropagationNode: Flow<String?>
        get() =
            dataStore.data.map { preferences ->
                preferences[PreferencesKeys.LAST_PROPAGATION_NODE]
            }
}
