package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each preferences snapshot to the stored last telemetry send time, or null if none is stored. */
class LastTelemetrySendTimeFlow(
    private val source: Flow<Preferences>,
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // Emits once per upstream snapshot without deduplication, so changes to unrelated
        // preferences repeat the same value.
        source.collect { prefs ->
            collector.emit(prefs[SettingsRepository.PreferencesKeys.LAST_TELEMETRY_SEND_TIME])
        }
    }
}
