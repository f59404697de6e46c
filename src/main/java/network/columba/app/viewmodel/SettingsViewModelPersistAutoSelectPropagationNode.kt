package network.columba.app.viewmodel

import android.util.Log

/** Enables auto-selection when requested, persists the toggle and mirrors it in the state. */
internal suspend fun SettingsViewModel.persistAutoSelectPropagationNode(autoSelect: Boolean) {
    // Enabling calls enableAutoSelect before saving; disabling only persists the flag and updates
    // state.
    if (autoSelect) {
        propagationNodeManager.enableAutoSelect()
    }
    settingsRepository.saveAutoSelectPropagationNode(autoSelect)
    _state.value = _state.value.copy(autoSelectPropagationNode = autoSelect)
    Log.d("SettingsViewModel", "Auto-select propagation node set to: $autoSelect")
}
