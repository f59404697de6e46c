/*
 * Runs the data-migration screen from the view model's MigrationUiState. A LaunchedEffect keyed on
 * each new state passes it to handleMigrationState, which opens the system save dialog after an
 * export, shows snackbars for saved, completed and failed work, and stages an import preview for
 * confirmation. The view model owns the export file and every state change, while the composable
 * keeps the pending import, the confirm-dialog flag and a one-shot completion flag in remembered
 * Compose state. Import goes from the document picker through an optional password dialog and a
 * confirm dialog to confirmImport, then a restart button leads to RestartingService and
 * onImportComplete.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import network.columba.app.R
import network.columba.app.util.launchSafely
import network.columba.app.viewmodel.MigrationUiState
import network.columba.app.viewmodel.MigrationViewModel
import network.columba.app.viewmodel.saveExportToFile

/**
 * Makes onImportComplete fire at most once while the remembered flag lives, even if
 * RestartingService is emitted again or the effect relaunches.
 */
private suspend fun completeImport(
    hasCalledImportComplete: MutableState<Boolean>,
    onImportComplete: () -> Unit,
) {
    // The flag is never reset here, so every later call after the first does nothing.
    if (!hasCalledImportComplete.value) {
        hasCalledImportComplete.value = true
        onImportComplete()
    }
}

/**
 * Reacts to one state snapshot. showSnackbar suspends until the snackbar is dismissed, and the
 * caller's LaunchedEffect restarts on each new state, so a state change cancels whatever this call
 * is still waiting on.
 */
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
            // Locale.US keeps the digits and pattern the same whatever the device locale is.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.US)
            val timestamp = dateFormat.format(Date())
            val didLaunch =
                exportSaveLauncher.launchSafely(
                    "columba_export_" + timestamp + ".columba",
                )
            // A false result means no save dialog opened, so the user is told that no file manager
            // is available.
            if (!didLaunch) {
                // The snackbar runs in the screen's scope rather than this effect's coroutine.
                // onExportSaveDialogLaunched changes the state just below, which restarts the
                // effect and would cancel a snackbar shown inline.
                snackbarScope.launch {
                    snackbarHostState.showSnackbar(
                        context.getString(R.string.error_no_file_manager),
                    )
                }
            }
            // Runs whether or not the dialog opened, moving the state out of ExportComplete so the
            // dialog is not launched again.
            viewModel.onExportSaveDialogLaunched()
        }
        is MigrationUiState.ExportSaved -> {
            // resetState runs only after the snackbar is dismissed. If the state changes first,
            // the effect is cancelled and the reset is skipped.
            snackbarHostState.showSnackbar(
                context.getString(R.string.migration_export_saved),
            )
            viewModel.resetState()
        }
        is MigrationUiState.ImportPreview -> {
            // Copied into local state so the confirm dialog keeps its data after the view model
            // moves on. A null password becomes the empty string.
            pendingImportUri.value = state.fileUri
            pendingImportPassword.value = state.password.orEmpty()
            showImportConfirmDialog.value = true
        }
        is MigrationUiState.ImportComplete -> {
            // Nothing resets this state, so it stays put and keeps the restart button below
            // visible.
            val result = state.result
            snackbarHostState.showSnackbar(
                context.getString(
                    R.string.migration_import_complete_summary,
                    result.identitiesImported,
                    result.messagesImported,
                    result.announcesImported,
                    result.interfacesImported,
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

/**
 * Moving the app's data between devices: export everything to a file the user saves, or import
 * such a file after confirming it. Every composable lambda here captures a value, so the only
 * shared lambdas are the checked-in ones.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MigrationScreen(
    onBackClick: () -> Unit,
    onImportComplete: () -> Unit = {},
    viewModel: MigrationViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The State object itself is passed on, so handleMigrationState reads the value current when
    // it runs.
    val uiState = viewModel.uiState.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val snackbarScope = rememberCoroutineScope()
    val pendingImportUri = remember { mutableStateOf<Uri?>(null) }
    val pendingImportPassword = remember { mutableStateOf("") }
    val showImportConfirmDialog = remember { mutableStateOf(false) }
    val hasCalledImportComplete = remember { mutableStateOf(false) }
    val exportSaveLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/octet-stream")) { destination ->
            // The state has left ExportComplete once the dialog opened; the view model keeps the file.
            val export = viewModel.exportFileUri
            // A cancelled save dialog gives a null destination, and nothing is written. The export
            // file comes from the view model, not from the state.
            if (destination != null && export != null) viewModel.saveExportToFile(context.contentResolver, export, destination)
        }
    // Cancelling the picker gives null, which is ignored.
    val importPicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let(viewModel::selectImportFile) }
    LaunchedEffect(uiState.value) {
        handleMigrationState(exportSaveLauncher, snackbarScope, viewModel, snackbarHostState, context, uiState, pendingImportUri, pendingImportPassword, showImportConfirmDialog)
        // For RestartingService, handleMigrationState falls into its empty branch and returns at
        // once, so completion follows straight away.
        if (uiState.value is MigrationUiState.RestartingService) completeImport(hasCalledImportComplete, onImportComplete)
    }
    val exportLabel = stringResource(R.string.migration_export_button)
    val restartLabel = stringResource(R.string.identity_restart)
    // While any of these three states holds, the spinner shows and the export and import buttons
    // are disabled.
    val busy = uiState.value is MigrationUiState.Exporting || uiState.value is MigrationUiState.Importing || uiState.value is MigrationUiState.Loading
    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$MigrationScreenKt`.`lambda$1651433613`,
                navigationIcon = { IconButton(onClick = onBackClick, content = `ComposableSingletons$MigrationScreenKt`.`lambda$_499850963`) },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (busy) CircularProgressIndicator()
            // An export with a password is encrypted; both fields must match.
            val exportPassword = remember { mutableStateOf("") }
            val confirmPassword = remember { mutableStateOf("") }
            PasswordField(exportPassword, R.string.migration_password_label)
            PasswordField(confirmPassword, R.string.migration_confirm_password_label)
            Button(
                onClick = { viewModel.exportData(exportPassword.value) },
                enabled = !busy && exportPassword.value == confirmPassword.value,
                modifier = Modifier.fillMaxWidth(),
            ) { Text(exportLabel) }
            OutlinedButton(
                onClick = { importPicker.launch(arrayOf("*/*")) },
                enabled = !busy,
                modifier = Modifier.fillMaxWidth(),
                content = `ComposableSingletons$MigrationScreenKt`.`lambda$27923248`,
            )
            // The restart button appears only while the import result is on screen.
            if (uiState.value is MigrationUiState.ImportComplete) {
                Button(onClick = { viewModel.restartService() }, modifier = Modifier.fillMaxWidth()) { Text(restartLabel) }
            }
        }
    }
    // Both password states carry the file's URI, and the dialog appears for either one.
    val passwordFor = uiState.value.let { (it as? MigrationUiState.PasswordRequired)?.fileUri ?: (it as? MigrationUiState.WrongPassword)?.fileUri }
    if (passwordFor != null) {
        // Keyed on the state, so going from PasswordRequired to WrongPassword clears the password
        // that was typed.
        val importPassword = remember(uiState.value) { mutableStateOf("") }
        val passwordTitle = stringResource(R.string.migration_password_label)
        AlertDialog(
            onDismissRequest = { viewModel.resetState() },
            title = { Text(passwordTitle) },
            text = {
                Column {
                    // Extra line shown only after a rejected attempt.
                    if (uiState.value is MigrationUiState.WrongPassword) Text(stringResource(R.string.migration_wrong_password))
                    PasswordField(importPassword, R.string.migration_password_label)
                }
            },
            confirmButton = {
                TextButton(onClick = { viewModel.submitPassword(passwordFor, importPassword.value) }, content = `ComposableSingletons$MigrationScreenKt`.`lambda$27923248`)
            },
            dismissButton = { TextButton(onClick = { viewModel.resetState() }, content = `ComposableSingletons$MigrationScreenKt`.`lambda$_1959459713`) },
        )
    }
    // This flag is local and separate from the view model's state. Each handler clears it before
    // calling the view model, so the dialog closes whichever way the user leaves it.
    if (showImportConfirmDialog.value) {
        AlertDialog(
            onDismissRequest = {
                showImportConfirmDialog.value = false
                viewModel.resetState()
            },
            title = `ComposableSingletons$MigrationScreenKt`.`lambda$756831300`,
            confirmButton = {
                TextButton(onClick = {
                    showImportConfirmDialog.value = false
                    viewModel.confirmImport()
                }, content = `ComposableSingletons$MigrationScreenKt`.`lambda$27923248`)
            },
            dismissButton = {
                TextButton(onClick = {
                    showImportConfirmDialog.value = false
                    viewModel.resetState()
                }, content = `ComposableSingletons$MigrationScreenKt`.`lambda$_1959459713`)
            },
        )
    }
}

@Composable
private fun PasswordField(
    value: MutableState<String>,
    label: Int,
) {
    // The caller owns the text through the MutableState, and PasswordVisualTransformation masks it
    // on screen.
    OutlinedTextField(
        value = value.value,
        onValueChange = { value.value = it },
        label = { Text(stringResource(label)) },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        modifier = Modifier.fillMaxWidth(),
    )
}
