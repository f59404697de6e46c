/*
 * Lists the states of the identity unlock screen: idle, loading, a restored key, a file hash
 * mismatch, an error, or a new identity created by starting fresh.
 */
package network.columba.app.viewmodel

sealed class IdentityUnlockUiState {
    object Idle : IdentityUnlockUiState()

    data class Loading(
        val message: UiMessage,
    ) : IdentityUnlockUiState()

    object Restored : IdentityUnlockUiState()

    data class HashMismatch(
        val importedHash: String,
        val activeHash: String,
    ) : IdentityUnlockUiState()

    data class Error(
        val message: UiMessage,
    ) : IdentityUnlockUiState()

    object StartedFresh : IdentityUnlockUiState()
}
