package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps stored preferences to the telemetry send interval in seconds, defaulting to 300.
 */
class TelemetrySendIntervalSecondsFlow(
    private val source: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // An absent key falls back to 300; there is no range check, so a stored zero or negative
        // passes through.
        source.collect { preferences ->
            val seconds = preferences[SettingsRepository.PreferencesKeys.TELEMETRY_SEND_INTERVAL_SECONDS] ?: 300
            collector.emit(seconds)
        }
    }
}
