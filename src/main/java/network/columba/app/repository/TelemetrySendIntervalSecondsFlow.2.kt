package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TelemetrySendIntervalSecondsFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Emits on every preferences change, even unrelated ones; an unset key yields 300 seconds.
        upstream.collect { preferences ->
            collector.emit(
                preferences[SettingsRepository.PreferencesKeys.TELEMETRY_SEND_INTERVAL_SECONDS] ?: 300,
            )
        }
    }
}
