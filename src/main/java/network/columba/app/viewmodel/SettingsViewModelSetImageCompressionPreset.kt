package network.columba.app.viewmodel

import android.util.Log
import network.columba.app.data.model.ImageCompressionPreset

/**
 * Update image compression preset.
 *
 * When AUTO is selected, also recompute the detected tier; otherwise the
 * detected tier is cleared.
 */
internal suspend fun SettingsViewModel.setImageCompressionPreset(preset: ImageCompressionPreset) {
    settingsRepository.saveImageCompressionPreset(preset)
    Log.d("SettingsViewModel", "Image compression preset set to: ${preset.name}")
    if (preset == ImageCompressionPreset.AUTO) {
        updateDetectedPreset()
    } else {
        // Only AUTO has a detected tier, so any tier left over from an earlier AUTO selection is
        // cleared here.
        _state.value = _state.value.copy(detectedCompressionPreset = null)
    }
}
