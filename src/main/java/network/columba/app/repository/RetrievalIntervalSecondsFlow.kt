/*
 * Turns each upstream Preferences snapshot into the retrieval interval in seconds, emitting one
 * Int per snapshot.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Lazy flow transformer for retrieval interval seconds preference.
 */
class RetrievalIntervalSecondsFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // The upstream is collected only once a downstream collector subscribes; when the key is
        // missing, 3600 is emitted.
        upstream.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.RETRIEVAL_INTERVAL_SECONDS] ?: 3600)
        }
    }
}
