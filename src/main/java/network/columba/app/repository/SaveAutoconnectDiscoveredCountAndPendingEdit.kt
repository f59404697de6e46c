/*
 * Returns a DataStore edit block that writes the discovered autoconnect count and the pending
 * discovery-restart flag.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Both keys are set in one block, so a single edit commits them together.
 */
internal fun saveAutoconnectDiscoveredCountAndPendingEdit(
    count: Int,
    pending: Boolean,
): suspend (MutablePreferences) -> Unit =
    {
        it[SettingsRepository.PreferencesKeys.AUTOCONNECT_DISCOVERED_COUNT] = count
        it[SettingsRepository.PreferencesKeys.PENDING_DISCOVERY_RESTART] = pending
    }
