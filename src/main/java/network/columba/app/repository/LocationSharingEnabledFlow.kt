/*
 * Turns each preferences snapshot from the source into the location-sharing flag, emitting once
 * per snapshot.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationSharingEnabledFlow(
    private val source: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // An unset key reads as false, so sharing stays off until it is saved; repeated equal
        // values are still emitted.
        source.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.LOCATION_SHARING_ENABLED] ?: false)
        }
    }
}
