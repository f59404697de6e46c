/*
 * Records whether share-instance hosting is enabled by writing the constructor's flag into the
 * preferences it is given.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.columba.app.repository.SettingsRepository.PreferencesKeys

internal class SaveShareInstanceHostingEnabledEdit(
    private val enabled: Boolean,
) {
    /**
     * False is stored as a value, not removed, so it overwrites an earlier true.
     */
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferencesKeys.SHARE_INSTANCE_HOSTING_ENABLED] = enabled
    }
}
