/*
 * Turns each preferences snapshot from the source into the stored default sharing duration,
 * emitting once per snapshot.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultSharingDurationFlow(
    private val source: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // A missing key yields "ONE_HOUR"; unchanged values are still emitted again.
        source.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.DEFAULT_SHARING_DURATION] ?: "ONE_HOUR")
        }
    }
}
