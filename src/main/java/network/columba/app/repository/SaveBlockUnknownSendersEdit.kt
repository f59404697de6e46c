/*
 * Stores the block-unknown-senders flag as a plain boolean in the preferences being edited.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences

internal fun saveBlockUnknownSendersEdit(
    preferences: MutablePreferences,
    enabled: Boolean,
) {
    preferences[SettingsRepository.PreferencesKeys.BLOCK_UNKNOWN_SENDERS] = enabled
}
