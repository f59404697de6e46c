/*
 * Stores the chosen image compression preset in a DataStore preferences edit.
 */
package network.columba.app.repository

import androidx.datastore.preferences.core.MutablePreferences
import network.columba.app.data.model.ImageCompressionPreset

internal suspend fun saveImageCompressionPresetEdit(
    preferences: MutablePreferences,
    preset: ImageCompressionPreset,
) {
    // The enum constant's name is stored, so saved values match only while constant names stay
    // unchanged.
    preferences[SettingsRepository.PreferencesKeys.IMAGE_COMPRESSION_PRESET] = preset.name
}
