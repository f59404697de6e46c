/*
 * Turns each upstream preferences snapshot into the stored autoconnect discovered count, emitting
 * one Int per snapshot.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoconnectDiscoveredCountFlow(
    private val upstream: Flow<*>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // The upstream is loosely typed, so every element must be Preferences; any other element
        // throws ClassCastException and ends collection.
        upstream.collect { value ->
            val preferences = value as Preferences
            // An unset count emits -1, distinct from a stored 0.
            val value = preferences[SettingsRepository.PreferencesKeys.AUTOCONNECT_DISCOVERED_COUNT] ?: -1
            collector.emit(value.toInt())
        }
    }
}
