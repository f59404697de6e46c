/*
 * Turns a flow of preference snapshots into a flow of whether telemetry collection is enabled,
 * emitting one value per snapshot.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TelemetryEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing key emits false rather than null, so collectors always receive a definite
        // flag.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsRepository.PreferencesKeys.TELEMETRY_COLLECTOR_ENABLED] ?: false)
        }
    }
}
