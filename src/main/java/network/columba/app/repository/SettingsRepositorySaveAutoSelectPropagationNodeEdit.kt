/*
 * Writes the auto-select propagation node flag into the given mutable preferences, replacing any
 * earlier value.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.saveAutoSelectPropagationNodeEdit(enabled: Boolean) {
    this[SettingsRepository.PreferencesKeys.AUTO_SELECT_PROPAGATION_NODE] = enabled
}
