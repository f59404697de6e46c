/*
 * Wraps a BatteryProfile collector to accept DataStore Preferences, turning each snapshot's stored
 * profile name into a profile and passing it on.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.rns.api.model.BatteryProfile

/**
 * Transforms DataStore preferences into battery profile.
 */
class BatteryProfileCollector(
    private val downstream: FlowCollector<BatteryProfile>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Null when the key was never written; fromName receives it unchanged.
        val profileName = value[SettingsRepository.PreferencesKeys.BATTERY_PROFILE]
        val profile = BatteryProfile.fromName(profileName)
        downstream.emit(profile)
    }
}
