package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlockUnknownSendersFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // An unset key reads as false; every preferences change re-emits, even when this value is
        // unchanged.
        source.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.BLOCK_UNKNOWN_SENDERS] ?: false)
        }
    }
}
