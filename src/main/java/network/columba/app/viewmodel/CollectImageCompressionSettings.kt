/*
 * Stores each image compression preset emitted by the settings repository in the settings state
 * and logs its name. Only when the preset is AUTO does it also call updateDetectedPreset, after
 * the state already holds AUTO.
 */
package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.data.model.ImageCompressionPreset

internal suspend fun SettingsViewModel.collectImageCompressionSettings() {
    settingsRepository.imageCompressionPresetFlow.collect { preset ->
        _state.value = _state.value.copy(imageCompressionPreset = preset)
        Log.d("SettingsViewModel", "Image compression preset loaded: ${preset.name}")
        // If auto mode, update detected preset
        if (preset == ImageCompressionPreset.AUTO) {
            updateDetectedPreset()
        }
    }
}
