/*
 * Pushes a battery profile to the transport first, then persists it and mirrors it into UI state.
 */
package network.columba.app.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update
import network.columba.app.rns.api.model.BatteryProfile

/**
 * Apply a battery profile to the transport and persist the selection.
 */
internal suspend fun SettingsViewModel.applyBatteryProfile(profile: BatteryProfile) {
    try {
        // If this throws, the save and state update are skipped and the error is only logged.
        rnsTransportAdmin.setBatteryProfile(profile)
        settingsRepository.saveBatteryProfile(profile)
        _state.update { it.copy(batteryProfile = profile) }
        Log.d("SettingsViewModel", "Battery profile set to $profile")
    } catch (e: Exception) {
        Log.e("SettingsViewModel", "Failed to apply battery profile $profile", e)
    }
}
