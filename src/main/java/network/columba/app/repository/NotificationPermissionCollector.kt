/*
 * Turns each Preferences snapshot into one Boolean and forwards it to the wrapped collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/** Emits the notification-permission-requested flag, defaulting to false. */
class NotificationPermissionCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key emits false, so unset counts as not yet requested.
        collector.emit(value[SettingsRepository.PreferencesKeys.HAS_REQUESTED_NOTIFICATION_PERMISSION] ?: false)
    }
}
