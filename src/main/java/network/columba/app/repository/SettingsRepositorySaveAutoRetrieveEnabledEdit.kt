/*
 * Records whether auto-retrieve is enabled in the given mutable preferences, overwriting any
 * earlier value.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveAutoRetrieveEnabledEdit(enabled: Boolean) {
    this[SettingsRepository.PreferencesKeys.AUTO_RETRIEVE_ENABLED] = enabled
}
