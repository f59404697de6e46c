package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * DataStore edit block that stores the auto-connect interface mode together with the
 * pending discovery restart flag.
 *
 * Both values are written in a single edit. When [mode] is `null` the interface mode key is
 * removed rather than written.
 */
internal fun saveAutoconnectInterfaceModeAndPendingEdit(
    mode: String?,
    pending: Boolean,
): suspend MutablePreferences.() -> Unit = {
    val key = SettingsRepository.PreferencesKeys.AUTOCONNECT_INTERFACE_MODE
    if (mode == null) {
        // The removal and the pending flag write share one DataStore edit, so readers never see
        // one change without the other.
        remove(key)
    } else {
        this[key] = mode
    }
    this[SettingsRepository.PreferencesKeys.PENDING_DISCOVERY_RESTART] = pending
}
