/*
 * Toggles one peer hash within the stored set of expanded chat cards.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

private class SetChatCardExpandedEdit(
    private val expanded: Boolean,
    private val peerHash: String,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // A missing key counts as empty, and set plus and minus make a repeated expand or collapse
        // a no-op.
        val current = preferences[SettingsRepository.PreferencesKeys.EXPANDED_CHAT_CARDS] ?: emptySet()
        preferences[SettingsRepository.PreferencesKeys.EXPANDED_CHAT_CARDS] =
            if (expanded) current + peerHash else current - peerHash
    }
}
