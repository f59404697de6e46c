/*
 * Stores the given default delivery method string unchanged, replacing any earlier value under
 * that key.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveDefaultDeliveryMethodEdit(
    preferences: MutablePreferences,
    method: String,
) {
    preferences[SettingsRepository.PreferencesKeys.DEFAULT_DELIVERY_METHOD] = method
}
