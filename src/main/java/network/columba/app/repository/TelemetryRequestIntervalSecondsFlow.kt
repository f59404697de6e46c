package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps stored preferences to the telemetry request interval in seconds, defaulting to 900.
 */
class TelemetryRequestIntervalSecondsFlow(
    private val source: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect { preferences ->
            val seconds = preferences[SettingsRepository.PreferencesKeys.TELEMETRY_REQUEST_INTERVAL_SECONDS] ?: 900
            // Emits on every preferences change, even when this key is unchanged, so collectors
            // may see repeated values.
            collector.emit(seconds)
        }
    }
}
