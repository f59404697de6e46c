/*
 * Stores the default sharing duration in the settings repository and logs it, without touching
 * view-model state.
 */
package network.columba.app.viewmodel

import android.util.Log

internal suspend fun SettingsViewModel.saveDefaultSharingDuration(duration: String) {
    settingsRepository.saveDefaultSharingDuration(duration)
    Log.d("SettingsViewModel", "Default sharing duration set to: $duration")
}
