package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Updates the manually configured propagation node hash.
 * Passing null removes the stored value.
 */
private suspend fun setManualPropagationNode(
    preferences: MutablePreferences,
    nodeHash: String?,
) {
    if (nodeHash != null) {
        preferences[SettingsRepository.PreferencesKeys.MANUAL_PROPAGATION_NODE] = nodeHash
    } else {
        // Removing the key makes later reads find no value at all, exactly as if it had never been
        // set.
        preferences.remove(SettingsRepository.PreferencesKeys.MANUAL_PROPAGATION_NODE)
    }
}
