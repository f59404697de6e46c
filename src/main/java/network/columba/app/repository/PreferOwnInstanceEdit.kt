/*
 * Writes the captured prefer-own-instance flag into the given mutable preferences when invoked,
 * replacing any earlier value.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class PreferOwnInstanceEdit(private val preferOwn: Boolean) {
    suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[SettingsRepository.PreferencesKeys.PREFER_OWN_INSTANCE] =
            preferOwn
    }
}
