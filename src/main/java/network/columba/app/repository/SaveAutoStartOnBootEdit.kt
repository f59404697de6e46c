/*
 * Builds a DataStore edit block that stores the boot auto-start flag; nothing is written until a
 * caller runs it inside an edit.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveAutoStartOnBootEdit(enabled: Boolean): suspend (MutablePreferences) -> Unit = { prefs ->
        prefs[SettingsRepository.PreferencesKeys.AUTO_START_ON_BOOT] = enabled
    }
