package network.columba.app.viewmodel

import android.net.Uri

/** Unified UI state for the identity manager. */
sealed class IdentityManagerUiState {
    /** Idle state - no operation in progress */
    object Idle : IdentityManagerUiState()

    /** An operation is in progress */
    data class Loading(val message: UiMessage) : IdentityManagerUiState()

    /** Operation succeeded with a success message */
    data class Success(val message: UiMessage) : IdentityManagerUiState()

    /** Operation failed with an error */
    data class Error(val message: UiMessage) : IdentityManagerUiState()

    /** Export is ready at the given URI */
    data class ExportReady(val uri: Uri) : IdentityManagerUiState()

    /** Export is ready as Base32 text */
    data class ExportTextReady(val base32String: String) : IdentityManagerUiState()

    /** User must restart to apply changes */
    object RequiresRestart : IdentityManagerUiState()
}
