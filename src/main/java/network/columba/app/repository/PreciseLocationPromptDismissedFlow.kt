/*
 * Turns each upstream preferences snapshot into the precise-location prompt dismissed flag; every
 * collect starts a fresh upstream collection.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreciseLocationPromptDismissedFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.PRECISE_LOCATION_PROMPT_DISMISSED] ?: false)
        }
    }
}
