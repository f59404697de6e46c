/*
 * Exposes the location precision radius from a stream of preference snapshots as a cold Int flow.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps preferences to the location precision radius, 0 when unset
class LocationPrecisionRadiusFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // One emission per upstream snapshot; an absent key maps to 0.
        upstream.collect { preferences ->
            collector.emit(preferences[SettingsRepository.PreferencesKeys.LOCATION_PRECISION_RADIUS] ?: 0)
        }
    }
}
