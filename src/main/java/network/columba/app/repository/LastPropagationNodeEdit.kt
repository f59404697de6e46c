/*
 * Suspend edit, usable as a DataStore edit transform, that stores the node hash string as given,
 * with no checks.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class LastPropagationNodeEdit(
    private val nodeHash: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.PreferencesKeys.LAST_PROPAGATION_NODE] = nodeHash
    }
}
