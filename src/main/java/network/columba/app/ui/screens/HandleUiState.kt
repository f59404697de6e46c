/*
 * Turns the current identity manager UI state into one UI action: a snackbar, the export save
 * picker, or the text export dialog. After acting, it resets the view model's state so the same
 * state isn't handled twice. It suspends while a result snackbar is on screen.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import network.columba.app.R
import network.columba.app.util.launchSafely
import network.columba.app.viewmodel.IdentityManagerUiState
import network.columba.app.viewmodel.IdentityManagerViewModel

internal suspend fun handleUiState(
    snackbarHostState: SnackbarHostState,
    context: Context,
    viewModel: IdentityManagerViewModel,
    exportSaveLauncher: ManagedActivityResultLauncher<String, Uri?>,
    snackbarScope: CoroutineScope,
    uiStateHolder: State<IdentityManagerUiState>,
    showExportTextDialog: MutableState<String?>,
) {
    // The state is read once here, so every branch acts on the same snapshot.
    when (val state = uiStateHolder.value) {
        is IdentityManagerUiState.Success -> {
            snackbarHostState.showSnackbar(state.message.resolve(context))
            // The reset runs only after the snackbar is dismissed or times out, because
            // showSnackbar suspends until then.
            viewModel.resetUiState()
        }
        is IdentityManagerUiState.Error -> {
            snackbarHostState.showSnackbar(state.message.resolve(context))
            viewModel.resetUiState()
        }
        is IdentityManagerUiState.RequiresRestart -> {
            // Don't reset the UI state here
        }
        is IdentityManagerUiState.ExportReady -> {
            // Launch the save picker with the default file name.
            if (!exportSaveLauncher.launchSafely(
                    "identity.rnsidentity",
                )
            ) {
                // The snackbar runs in its own scope, so the reset below happens at once instead
                // of waiting for it to close.
                snackbarScope.launch {
                    snackbarHostState.showSnackbar(context.getString(R.string.error_no_file_manager))
                }
            }
            viewModel.resetUiState()
        }
        is IdentityManagerUiState.ExportTextReady -> {
            // The string is copied to caller-owned state first, so it outlives the reset that
            // clears ExportTextReady.
            showExportTextDialog.value = state.base32String
            viewModel.resetUiState()
        }
        else -> {}
    }
}
