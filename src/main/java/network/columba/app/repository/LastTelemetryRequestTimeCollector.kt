/*
 * Adapts a downstream Long? collector to accept Preferences snapshots, forwarding only the stored
 * request timestamp.
 */
package network.columba.app.repository

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

internal class LastTelemetryRequestTimeCollector(
    private val collector: FlowCollector<Long?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when the key has no stored value, and emits once per snapshot.
        collector.emit(value[SettingsRepository.PreferencesKeys.LAST_TELEMETRY_REQUEST_TIME])
    }
}
