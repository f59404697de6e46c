/*
 * Calls the callback once if the unlock state currently read is Restored; any other state does
 * nothing, so the caller must call it again when the state changes.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.State

import network.columba.app.viewmodel.IdentityUnlockUiState

internal suspend fun resolveIdentityUnlock(
    uiState: State<IdentityUnlockUiState>,
    onResolved: () -> Unit,
) {
    if (uiState.value is IdentityUnlockUiState.Restored) {
        onResolved()
    }
}
