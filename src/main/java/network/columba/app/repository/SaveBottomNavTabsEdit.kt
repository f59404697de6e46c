/*
 * Writes the caller's csv string for the bottom navigation tabs, unchanged, into the preferences
 * being edited.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveBottomNavTabsEdit(
    preferences: MutablePreferences,
    csv: String,
) {
    preferences[SettingsRepository.PreferencesKeys.BOTTOM_NAV_TABS] = csv
}
