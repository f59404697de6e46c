/*
 * Turns each Preferences snapshot it receives into the last service status string and forwards it
 * to the wrapped collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastServiceStatusCollector(
    private val collector: FlowCollector<String>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key forwards "UNKNOWN" instead.
        val statusStr = value[SettingsRepository.PreferencesKeys.LAST_SERVICE_STATUS] ?: "UNKNOWN"
        collector.emit(statusStr)
    }
}
