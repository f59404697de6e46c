/*
 * Turns each preferences snapshot from the wrapped flow into the allow-discovery announce filter
 * flag, which is true when the key is unset.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AnnounceFilterAllowDiscoveryFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    /**
     * Each collect starts a new collection of the upstream preferences flow.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.ANNOUNCE_FILTER_ALLOW_DISCOVERY] ?: true)
        }
    }
}
