/*
 * Turns each upstream Preferences value into one Boolean for the downstream collector, read from
 * the BLE-disconnected notification key.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationBleDisconnectedCollector<T>(private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Any non-Preferences value makes this cast throw ClassCastException.
    val preferences = value as Preferences
    // Missing preference means the notification is disabled
    val enabled = preferences.get(SettingsRepository.PreferencesKeys.NOTIFICATION_BLE_DISCONNECTED) ?: false
    collector.emit(enabled)
    return Unit
  }
}
