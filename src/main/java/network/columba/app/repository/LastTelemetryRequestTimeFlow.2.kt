package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow<Long?> representing the last telemetry request timestamp.
 * Null when the preference is not set.
 */
class LastTelemetryRequestTimeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // Every upstream Preferences snapshot emits, so a change to any other key repeats this
        // value; an absent key emits null.
        upstream.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.LAST_TELEMETRY_REQUEST_TIME])
        }
    }
}
