package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow<Boolean> wrapper for telemetry host mode, false when the preference is not set.
 */
class HostModeEnabledFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every upstream snapshot emits, even when this key is unchanged, and an absent key yields
        // false.
        upstream.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.TELEMETRY_HOST_MODE_ENABLED] ?: false)
        }
    }
}
