/*
 * Passes each preference snapshot it receives to the wrapped collector as the BLE-connected
 * notification flag.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NotificationBleConnectedCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key emits false, so every snapshot yields one Boolean.
        collector.emit(
            value[SettingsRepository.PreferencesKeys.NOTIFICATION_BLE_CONNECTED] ?: false,
        )
    }
}
