/*
 * Maps each upstream preferences snapshot to the voice-call setting, one Boolean per snapshot.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllowVoiceCallsFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing key yields true, so the setting reads as on until stored.
        upstream.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.ALLOW_VOICE_CALLS] ?: true)
        }
    }
}
