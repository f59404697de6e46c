package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class LastSyncTimestampCollector(
    private val collector: FlowCollector<Long?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Emits null while the timestamp key has never been written; no default is substituted.
        collector.emit(value[SettingsRepository.PreferencesKeys.LAST_SYNC_TIMESTAMP])
    }
}
