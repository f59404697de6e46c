package network.columba.app.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Extension property to observe the transport node enabled state.
 * Defaults to false.
 */
val SettingsRepository.transportNodeEnabled: Flow<Boolean>
    get() = context.dataStore.data.map { preferences ->
        preferences[SettingsRepository.PreferencesKeys.TRANSPORT_NODE_ENABLED] ?: false
    }
