/*
 * Turns each DataStore preferences snapshot into a BatteryProfile, leaving BatteryProfile.fromName
 * to decide what a stored name, or a missing one, maps to.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.rns.api.model.BatteryProfile

class BatteryProfileFlow(private val source: Flow<Preferences>) : Flow<BatteryProfile> {
    override suspend fun collect(collector: FlowCollector<BatteryProfile>) {
        // An unchanged profile is emitted again each time the source emits, because nothing
        // filters repeated values.
        source.collect { prefs ->
            collector.emit(
                BatteryProfile.fromName(
                    prefs[SettingsRepository.PreferencesKeys.BATTERY_PROFILE],
                ),
            )
        }
    }
}
