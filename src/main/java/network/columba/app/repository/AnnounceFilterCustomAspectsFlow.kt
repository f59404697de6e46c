/*
 * Turns each preferences snapshot from the upstream flow into the stored custom aspect strings as
 * a sorted list, emitting an empty list whenever the key is absent.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.repository.SettingsRepository.PreferencesKeys

class AnnounceFilterCustomAspectsFlow(
    private val upstream: Flow<Preferences>,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect { prefs ->
            val raw = prefs[PreferencesKeys.ANNOUNCE_FILTER_CUSTOM_ASPECTS] ?: emptySet()
            // The stored value is a set, so sorting gives collectors a stable natural string
            // order, such as "b","a" arriving as ["a","b"].
            collector.emit(raw.sorted())
        }
    }
}
