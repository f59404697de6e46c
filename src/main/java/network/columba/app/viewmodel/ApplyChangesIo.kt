package network.columba.app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * IO-thread work of [InterfaceManagementViewModel.applyChanges]: apply the pending changes,
 * then schedule the "reset state, then re-fetch status" callback.
 */
internal suspend fun InterfaceManagementViewModel.applyChangesOnIo(): Result<Unit> =
    configManager.applyInterfaceChanges(
        onRestartTriggered = { resetAndRetry() },
    )

/**
 * Reset the apply state and re-fetch interface statuses in the background.
 */
private fun InterfaceManagementViewModel.resetAndRetry() {
    // Unlike the success path, this also clears applyError.
    _state.value =
        _state.value.copy(
            isApplying = false,
            pendingChanges = emptySet(),
            showApplyConfirmation = false,
            applyError = null,
        )
    // Not a suspend function, so the re-fetch gets its own viewModelScope coroutine, cancelled
    // with the view model.
    viewModelScope.launch(InterfaceManagementViewModel.ioDispatcher) {
        retryFetchInterfaceStatus()
    }
}
