package network.columba.app.viewmodel

import android.util.Log

/**
 * Update location precision radius and trigger an immediate share update.
 */
internal suspend fun SettingsViewModel.setLocationPrecisionRadius(radiusMeters: Int) {
    settingsRepository.saveLocationPrecisionRadius(radiusMeters)
    Log.d("SettingsViewModel", "Location precision radius set to: ${radiusMeters}m")
    // Runs after the save, so a share goes out now instead of waiting for the next update.
    locationSharingManager.sendImmediateUpdate()
}
