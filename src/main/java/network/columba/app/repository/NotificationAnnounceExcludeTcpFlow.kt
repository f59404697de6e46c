package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each preferences snapshot to the "exclude TCP announces" setting, defaulting to true. */
class NotificationAnnounceExcludeTcpFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // An unset key reads as true, so TCP announces stay excluded until false is stored; values
        // repeat per snapshot.
        source.collect { prefs ->
            collector.emit(prefs[SettingsRepository.PreferencesKeys.NOTIFICATION_ANNOUNCE_EXCLUDE_TCP] ?: true)
        }
    }
}
