/*
 * Turns each Preferences snapshot from the upstream flow into the prefer-own-instance flag,
 * emitting false while the key is unset; every collect re-collects upstream, with no caching or
 * deduplication.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PreferOwnInstanceFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.PREFER_OWN_INSTANCE] ?: false)
        }
    }
}
