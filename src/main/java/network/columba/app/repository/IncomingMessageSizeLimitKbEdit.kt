/*
 * Suspend edit, usable as a DataStore edit transform, that stores a size limit in KB after
 * clamping it.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal class IncomingMessageSizeLimitKbEdit(
    private val limitKb: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Stored limit is clamped to 512 KB .. 128 MB
        preferences[SettingsRepository.PreferencesKeys.INCOMING_MESSAGE_SIZE_LIMIT_KB] =
            limitKb.coerceIn(512, 131072)
    }
}
