/*
 * Maps each Preferences snapshot from the source flow to the telemetry collector enabled flag,
 * which reads as false until a value is stored.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TelemetryCollectorEnabledFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every upstream snapshot emits, so equal values can follow each other.
        source.collect { settings -> collector.emit(settings[SettingsRepository.PreferencesKeys.TELEMETRY_COLLECTOR_ENABLED] ?: false) }
    }
}
