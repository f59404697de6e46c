package network.columba.app.viewmodel

import android.util.Log

/** Called when the user chooses to switch to the shared instance. */
suspend fun SettingsViewModel.switchToSharedInstance() {
    Log.i("SettingsViewModel", "User chose to switch to shared instance")
    _state.value = _state.value.copy(sharedInstanceAvailable = false)
    // The preference is persisted whether or not this call goes on to restart.
    settingsRepository.savePreferOwnInstance(false)
    if (_state.value.isRestarting) {
        // A restart is already in progress; don't start another one.
        return@switchToSharedInstance
    }
    restartService()
}
