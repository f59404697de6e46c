package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * DataStore edit block that stores the auto-connect interface mode.
 *
 * - [mode] is written to [SettingsRepository.PreferencesKeys.AUTOCONNECT_INTERFACE_MODE]; `null`
 *   removes any previously saved value.
 */
internal fun saveAutoconnectInterfaceModeEdit(
    mode: String?,
): suspend MutablePreferences.() -> Unit = {
    val key = SettingsRepository.PreferencesKeys.AUTOCONNECT_INTERFACE_MODE
    if (mode == null) {
        // Removing the key, rather than storing some placeholder, leaves readers seeing no saved
        // mode at all.
        remove(key)
    } else {
        this[key] = mode
    }
}
