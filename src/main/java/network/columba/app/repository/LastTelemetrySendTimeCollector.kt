/*
 * Adapts a downstream Long? collector to accept Preferences snapshots, forwarding only the stored
 * send timestamp.
 */
package network.columba.app.repository

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

internal class LastTelemetrySendTimeCollector(
    private val collector: FlowCollector<Long?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null when no send time is stored, so every snapshot produces exactly one value.
        collector.emit(value[SettingsRepository.PreferencesKeys.LAST_TELEMETRY_SEND_TIME])
    }
}
