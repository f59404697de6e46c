/*
 * Maps every preferences snapshot from the source flow to the received-message favorite
 * notification flag, collecting the source anew for each collector.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.repository.SettingsRepository.PreferencesKeys

/**
 * Flow implementation for notification received message favorite setting
 */
internal class NotificationReceivedMessageFavoriteFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // One Boolean is emitted per snapshot, even when unchanged; a missing key yields true.
        source.collect { preferences ->
            collector.emit(preferences[PreferencesKeys.NOTIFICATION_RECEIVED_MESSAGE_FAVORITE] ?: true)
        }
    }
}
