package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * DataStore edit block that stores the auto-connect "IFAC only" flag.
 *
 * Writes the plain boolean [SettingsRepository.PreferencesKeys.AUTOCONNECT_IFAC_ONLY].
 */
internal fun saveAutoconnectIfacOnlyEdit(enabled: Boolean): suspend MutablePreferences.() -> Unit = {
    this[SettingsRepository.PreferencesKeys.AUTOCONNECT_IFAC_ONLY] = enabled
}
