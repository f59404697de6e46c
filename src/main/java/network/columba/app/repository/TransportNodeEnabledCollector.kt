/*
 * Maps each preferences snapshot it receives to the transport node enabled flag and forwards that
 * boolean to the wrapped downstream collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TransportNodeEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A snapshot without the key is forwarded as false, so the setting reads as disabled until
        // it is stored.
        collector.emit(
            value[SettingsRepository.PreferencesKeys.TRANSPORT_NODE_ENABLED] ?: false,
        )
    }
}
