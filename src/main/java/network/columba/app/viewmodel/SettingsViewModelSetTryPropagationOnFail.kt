/*
 * Saves the flag through the settings repository before copying it into the view-model state, so a
 * failed save leaves the state unchanged.
 */
package network.columba.app.viewmodel

import android.util.Log

internal suspend fun SettingsViewModel.setTryPropagationOnFail(enabled: Boolean) {
    settingsRepository.saveTryPropagationOnFail(enabled)
    _state.value = _state.value.copy(tryPropagationOnFail = enabled)
    Log.d("SettingsViewModel", "Try propagation on fail set to: $enabled")
}
