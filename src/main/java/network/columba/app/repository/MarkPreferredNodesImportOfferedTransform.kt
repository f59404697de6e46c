/*
 * Stateless suspend transform that writes true to the preferred nodes import offered flag, so
 * repeating it leaves the same result.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal object MarkPreferredNodesImportOfferedTransform :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[SettingsRepository.PreferencesKeys.PREFERRED_NODES_IMPORT_OFFERED] = true
    }
}
