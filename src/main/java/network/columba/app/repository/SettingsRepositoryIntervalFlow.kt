/*
 * Emits the telemetry request interval in seconds for each preferences snapshot, re-collecting
 * upstream per collect.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsRepositoryIntervalFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // An unset key yields 900 rather than null.
        upstream.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.TELEMETRY_REQUEST_INTERVAL_SECONDS] ?: 900)
        }
    }
}
