package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Extension property to observe the transport node enabled state.
 * Defaults to false.
 */
val SettingsRepository.transportNodeEnabled: Flow<Boolean>
    get() = context.dataStore.data.map { preferences ->
        preferences[SettingsRepository.PreferencesKeys.TRANSPORT_NODE_ENABLED] ?: false
    }

/**
 * Flow that emits whether transport node mode is enabled.
 */
class TransportNodeEnabledFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    /**
     * Each collector gets its own upstream collection and one Boolean per Preferences emission.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TransportNodeEnabledCollector(collector))
    }
}
