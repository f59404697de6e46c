/*
 * Adapts a downstream Boolean collector so that it receives each Preferences snapshot reduced to
 * just the allow-discovery filter flag.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.repository.SettingsRepository.PreferencesKeys

internal class AllowDiscoveryCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields true, so discovery stays allowed until false is stored.
        collector.emit(value[PreferencesKeys.ANNOUNCE_FILTER_ALLOW_DISCOVERY] ?: true)
    }
}
