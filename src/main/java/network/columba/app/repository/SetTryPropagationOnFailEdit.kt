/*
 * Writes the try-propagation-on-fail flag into preferences as a suspend edit, replacing any value
 * the key held before.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

private class SetTryPropagationOnFailEdit(
    private val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.PreferencesKeys.TRY_PROPAGATION_ON_FAIL] = enabled
    }
}
