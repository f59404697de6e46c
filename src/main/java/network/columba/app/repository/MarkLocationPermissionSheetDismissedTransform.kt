/*
 * Sets the location permission sheet dismissed flag to true in a mutable preferences edit;
 * repeating it leaves the same value.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal object MarkLocationPermissionSheetDismissedTransform :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsRepository.PreferencesKeys.HAS_DISMISSED_LOCATION_PERMISSION_SHEET] = true
    }
}
