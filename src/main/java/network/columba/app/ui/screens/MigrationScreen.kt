package network.columba.app.ui.screens

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import network.columba.app.R
import network.columba.app.util.launchSafely
import network.columba.app.viewmodel.MigrationUiState
import network.columba.app.viewmodel.MigrationViewModel

/**
 * Runs onImportComplete at most once per flag. The flag is set before the callback, so a repeated
 * or re-entrant call returns without invoking it again.
 */
private suspend fun completeImport(
    hasCalledImportComplete: MutableState<Boolean>,
    onImportComplete: () -> Unit,
) {
    if (!hasCalledImportComplete.value) {
        hasCalledImportComplete.value = true
        onImportComplete()
    }
}

private suspend fun handleMigrationState(
    exportSaveLauncher: ManagedActivityResultLauncher<String, Uri?>,
    snackbarScope: CoroutineScope,
    viewModel: MigrationViewModel,
    snackbarHostState: SnackbarHostState,
    context: Context,
    uiState: State<MigrationUiState>,
    pendingImportUri: MutableState<Uri?>,
    pendingImportPassword: MutableState<String>,
    showImportConfirmDialog: MutableState<Boolean>,
) {
    when (val state = uiState.value) {
        is MigrationUiState.ExportComplete -> {
            // Locale.US keeps the timestamp digits ASCII in the file name whatever the device
            // locale.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.US)
            val timestamp = dateFormat.format(Date())
            val didLaunch =
                launchSafely(
                    exportSaveLauncher,
                    "columba_export_" + timestamp + ".columba",
                )
            if (!didLaunch) {
                // Shown in a separate scope because showSnackbar suspends until dismissed, which
                // would otherwise hold back onExportSaveDialogLaunched.
                snackbarScope.launch {
                    snackbarHostState.showSnackbar(
                        context.getString(R.string.error_no_file_manager),
                    )
                }
            }
            // Runs even when no file manager could be launched.
            viewModel.onExportSaveDialogLaunched()
        }
        is MigrationUiState.ExportSaved -> {
            // showSnackbar suspends until dismissed, so resetState runs only after the message is
            // gone.
            snackbarHostState.showSnackbar(
                context.getString(R.string.migration_export_saved),
            )
            viewModel.resetState()
        }
        is MigrationUiState.ImportPreview -> {
            // Kept so the confirmation dialog can start the import with the same file and
            // password.
            pendingImportUri.value = state.fileUri
            pendingImportPassword.value = state.password
            showImportConfirmDialog.value = true
        }
        is MigrationUiState.ImportComplete -> {
            val r = state.result
            snackbarHostState.showSnackbar(
                context.getString(
                    R.string.migration_import_complete_summary,
                    r.identitiesImported,
                    r.messagesImported,
                    r.announcesImported,
                    r.interfacesImported,
                ),
            )
        }
        is MigrationUiState.Error -> {
            snackbarHostState.showSnackbar(
                state.message.resolve(context),
            )
        }
        else -> {}
    }
}
