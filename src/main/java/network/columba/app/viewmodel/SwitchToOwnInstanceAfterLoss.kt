package network.columba.app.viewmodel

import android.util.Log

/**
 * Called when the user opts to switch to their own instance after the shared
 * instance was lost. Persists the preference and restarts the service unless
 * a restart is already in progress.
 */
suspend fun SettingsViewModel.switchToOwnInstanceAfterLoss() {
    Log.i("SettingsViewModel", "User chose to switch to own instance after shared instance loss")
    // The dialog is hidden first, so it closes even if saving suspends or fails.
    _state.value = _state.value.copy(wasUsingSharedInstance = false)
    // The choice is saved before the restart check, so it persists even when no restart is started
    // here.
    settingsRepository.savePreferOwnInstance(true)
    if (_state.value.isRestarting) {
        // A restart is already in progress; don't start another one.
        return@switchToOwnInstanceAfterLoss
    }
    restartService()
}
