/*
 * Writes the transport node enabled flag into preferences, replacing whatever value the key held
 * before.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

private class SetTransportNodeEnabledEdit(
    private val enabled: Boolean,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsRepository.PreferencesKeys.TRANSPORT_NODE_ENABLED] = enabled
    }
}
