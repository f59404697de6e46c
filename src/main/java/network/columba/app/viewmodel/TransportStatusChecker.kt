package network.columba.app.viewmodel

import android.util.Log

/**
 * Checks the Reticulum transport status once and updates [_isTransportEnabled].
 */
internal class TransportStatusChecker(
    private val viewModel: MessagingViewModel,
) {
    suspend fun run() {
        // On failure the error is only logged, and _isTransportEnabled keeps its previous value.
        try {
            viewModel._isTransportEnabled.value = viewModel.rnsCore.isTransportEnabled()
        } catch (e: Exception) {
            Log.w("MessagingViewModel", "Failed to check transport status", e)
        }
    }
}
