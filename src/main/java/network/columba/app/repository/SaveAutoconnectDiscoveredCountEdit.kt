/*
 * Returns an edit block that writes only the discovered count, leaving the pending-restart flag
 * unchanged.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveAutoconnectDiscoveredCountEdit(count: Int): suspend (MutablePreferences) -> Unit = {
        it[SettingsRepository.PreferencesKeys.AUTOCONNECT_DISCOVERED_COUNT] = count
    }
