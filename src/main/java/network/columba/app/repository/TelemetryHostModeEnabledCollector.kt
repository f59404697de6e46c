/*
 * Turns each Preferences snapshot into the telemetry host mode flag and passes it on to a
 * downstream Boolean collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class TelemetryHostModeEnabledCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val preferences = value
        // A missing key emits false, never null.
        collector.emit(
            preferences[SettingsRepository.PreferencesKeys.TELEMETRY_HOST_MODE_ENABLED] ?: false,
        )
    }
}
