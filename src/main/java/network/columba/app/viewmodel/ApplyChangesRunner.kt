package network.columba.app.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.columba.app.R

/**
 * Apply pending interface changes: set UI state to applying, run the IO work off the main
 * dispatcher, then publish the success message or convert a failure into a [UiMessage].
 */
internal suspend fun InterfaceManagementViewModel.runApplyChanges() {
    try {
        // Clear an earlier error so it is not shown during this attempt.
        _state.value = _state.value.copy(isApplying = true, applyError = null)

        val result = withContext(Dispatchers.IO) { applyChangesOnIo() }

        if (result.isSuccess) {
            _state.value =
                _state.value.copy(
                    isApplying = false,
                    pendingChanges = emptySet(),
                    hasExternalPendingChanges = false,
                    showApplyConfirmation = false,
                )
            showSuccess(UiMessage.Text(R.string.iface_apply_success))
        }
        // A Result is either success or failure, so exactly one branch runs.
        result.exceptionOrNull()?.let { error ->
            _state.value =
                _state.value.copy(
                    isApplying = false,
                    applyError = error.toUiMessage(R.string.iface_apply_failed),
                )
        }
    } catch (e: Exception) {
        // Handles exceptions thrown instead of returned; otherwise isApplying would stay true.
        _state.value =
            _state.value.copy(
                isApplying = false,
                applyError = e.toUiMessage(R.string.iface_unexpected_error),
            )
    }
}
