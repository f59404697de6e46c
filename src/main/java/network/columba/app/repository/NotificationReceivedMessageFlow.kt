/*
 * Exposes the received-message notification setting from a Preferences flow as a Boolean flow,
 * collecting upstream once per collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationReceivedMessageFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each snapshot emits its stored value, or true when the key is unset.
        upstream.collect { prefs ->
            collector.emit(prefs[SettingsRepository.PreferencesKeys.NOTIFICATION_RECEIVED_MESSAGE] ?: true)
        }
    }
}
