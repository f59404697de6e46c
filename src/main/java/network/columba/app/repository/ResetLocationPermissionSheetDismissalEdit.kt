/*
 * Sets the flag for a dismissed location permission sheet back to false, so it reads as not
 * dismissed.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun resetLocationPermissionSheetDismissalEdit(preferences: MutablePreferences) {
    preferences[SettingsRepository.PreferencesKeys.HAS_DISMISSED_LOCATION_PERMISSION_SHEET] = false
}
