/*
 * Turns a flow of preference snapshots into a flow of the stored telemetry collector address,
 * emitting one value per snapshot.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TelemetryAddressFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // An unset key emits null, and repeated equal values are passed on unfiltered.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsRepository.PreferencesKeys.TELEMETRY_COLLECTOR_ADDRESS])
        }
    }
}
