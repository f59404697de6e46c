/*
 * Turns each preferences snapshot into the telemetry send interval in seconds, using 300 when the
 * key is unset.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TelemetrySendIntervalFlow(private val source: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Emits once per upstream snapshot, so equal intervals can repeat.
        source.collect { prefs ->
            collector.emit(prefs[SettingsRepository.PreferencesKeys.TELEMETRY_SEND_INTERVAL_SECONDS] ?: 300)
        }
    }
}
