package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow that maps preferences to the TELEMETRY_REQUEST_ENABLED value, defaulting to false. */
internal class TelemetryRequestEnabledFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits once per upstream preferences emission, so repeated equal values reach the
        // collector unfiltered.
        source.collect { collector.emit(it[SettingsRepository.PreferencesKeys.TELEMETRY_REQUEST_ENABLED] ?: false) }
    }
}
