package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that maps [SettingsRepository.PreferencesKeys.TELEMETRY_REQUEST_ENABLED]
 * to a plain Boolean, defaulting to `false` when the key is not set.
 */
internal class TelemetryRequestEnabledFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once per upstream Preferences snapshot, so changes to unrelated keys repeat the
        // same Boolean value.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsRepository.PreferencesKeys.TELEMETRY_REQUEST_ENABLED] ?: false)
        }
    }
}
