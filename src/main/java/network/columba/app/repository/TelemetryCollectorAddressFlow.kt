/*
 * Maps each Preferences snapshot from the source flow to the stored telemetry collector address,
 * giving null when no address is set.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class TelemetryCollectorAddressFlow(
    private val source: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Nothing filters repeats, so a change to any other setting emits the same address again.
        source.collect { settings -> collector.emit(settings[SettingsRepository.PreferencesKeys.TELEMETRY_COLLECTOR_ADDRESS]) }
    }
}
