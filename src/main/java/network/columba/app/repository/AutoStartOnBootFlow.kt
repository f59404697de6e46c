package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoStartOnBootFlow(
    private val source: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // An unset key reads as true, so auto-start stays on until turned off.
        source.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.AUTO_START_ON_BOOT] ?: true)
        }
    }
}
