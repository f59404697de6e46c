package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for notification heard-announce preference.
 *
 * Emits the stored value, or false when the preference is not set.
 */
class NotificationHeardAnnounceCollector<T>(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Upstream elements must be Preferences; any other element type throws ClassCastException
        // here.
        val preferences = value as Preferences
        collector.emit(preferences[SettingsRepository.PreferencesKeys.NOTIFICATION_HEARD_ANNOUNCE] ?: false)
    }
}
