package network.columba.app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import network.columba.app.update.ApkUpdateManager
import network.columba.app.update.UpdateOutcome
import network.columba.app.update.VerifiedUpdate

/**
 * State holder for the app update check/install flow: owns check/install + UI state so
 * [network.columba.app.update.ApkUpdateManager] results survive configuration changes.
 */
class AppUpdateViewModel
    @Inject
    constructor(
        private val updateManager: ApkUpdateManager,
    ) : ViewModel() {
        private val _state = MutableStateFlow<AppUpdateUiState>(AppUpdateUiState.Idle)
        val state: StateFlow<AppUpdateUiState> = _state.asStateFlow()

        fun check() {
            // A tap during an in-flight check is ignored so only one checkAndPrepare runs at a
            // time; a previous Result still allows a fresh check.
            if (_state.value is AppUpdateUiState.Checking) return
            _state.value = AppUpdateUiState.Checking
            viewModelScope.launch {
                _state.value = AppUpdateUiState.Result(updateManager.checkAndPrepare())
            }
        }

        fun install(launchInstaller: (VerifiedUpdate) -> Boolean) {
            // Install does nothing unless the last check ended in ReadyToInstall.
            val current = _state.value as? AppUpdateUiState.Result ?: return
            val ready = current.outcome as? UpdateOutcome.ReadyToInstall ?: return
            viewModelScope.launch {
                // Re-verify now, not just at check time: the staged APK may have changed between check and tap.
                val stillHasIntegrity = updateManager.isStillIntact(ready.update)
                // && short-circuits, so the installer is never invoked for a staged file that
                // fails re-verification.
                val installLaunched = stillHasIntegrity && launchInstaller(ready.update)
                // Failed if the file is gone/tampered or the installer didn't launch.
                _state.value = current.copy(installFailed = !installLaunched)
            }
        }
    }
