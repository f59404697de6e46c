/*
 * Drives the recovery screen from IdentityUnlockViewModel's state. Loading and error states
 * replace the choices, and any other state shows the import, start-fresh and explanation buttons.
 * Importing goes through the system document picker, and the chosen Uri is handed to
 * importIdentityFile. A HashMismatch state raises a dialog that can reset the state and reopen the
 * picker. Each state change reruns an effect that passes the state to resolveIdentityUnlock and
 * calls onUnlocked for StartedFresh.
 */
package network.columba.app.ui.screens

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.viewmodel.IdentityUnlockUiState
import network.columba.app.viewmodel.IdentityUnlockViewModel

/**
 * Shown when the identity key could not be decrypted: restore it from an identity file, or start
 * fresh with a new identity. [onUnlocked] runs once the identity is usable again.
 */
@Composable
fun IdentityUnlockScreen(
    onUnlocked: () -> Unit,
    viewModel: IdentityUnlockViewModel = hiltViewModel(),
) {
    // The context is needed to turn each state's message into text through resolve.
    val context = LocalContext.current
    // This is kept as a State object rather than delegated, because resolveIdentityUnlock takes
    // the State itself.
    val uiState = viewModel.uiState.collectAsState()
    var showStartFreshDialog by remember { mutableStateOf(false) }
    var showWhyDialog by remember { mutableStateOf(false) }
    // OpenDocument returns null when the user backs out of the picker. In that case nothing is
    // imported and the state is unchanged.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri -> uri?.let(viewModel::importIdentityFile) }
    // Keyed on the state value, so the effect reruns on every state transition. The StartedFresh
    // case calls onUnlocked directly after resolveIdentityUnlock returns.
    LaunchedEffect(uiState.value) {
        resolveIdentityUnlock(uiState, onUnlocked)
        if (uiState.value is IdentityUnlockUiState.StartedFresh) onUnlocked()
    }

    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(stringResource(R.string.unlock_title), style = MaterialTheme.typography.headlineSmall)
        // The when branches on the current state. Every state other than Loading and Error,
        // HashMismatch included, falls through to the buttons.
        when (val state = uiState.value) {
            is IdentityUnlockUiState.Loading -> {
                CircularProgressIndicator()
                Text(state.message.resolve(context))
            }
            is IdentityUnlockUiState.Error -> {
                Text(state.message.resolve(context), color = MaterialTheme.colorScheme.error)
                // Try again only calls resetState, which returns the screen to whatever state the
                // view model resets to.
                Button(onClick = viewModel::resetState, content = tryAgainButtonContent)
            }
            else -> {
                Button(onClick = { picker.launch(arrayOf("*/*")) }, modifier = Modifier.fillMaxWidth(), content = importButtonContent)
                OutlinedButton(onClick = { showStartFreshDialog = true }, modifier = Modifier.fillMaxWidth(), content = startFreshButtonContent)
                TextButton(onClick = { showWhyDialog = true }, content = whyButtonContent)
            }
        }
    }

    // The mismatch dialog is drawn on top of the buttons and shows both hashes, for example "A ≠
    // B" with the imported hash first. Choosing another file calls resetState before reopening the
    // picker, so the dialog is gone when the new file arrives.
    val mismatch = uiState.value as? IdentityUnlockUiState.HashMismatch
    if (mismatch != null) {
        AlertDialog(
            onDismissRequest = viewModel::resetState,
            title = mismatchDialogTitle,
            text = { Text("${mismatch.importedHash} ≠ ${mismatch.activeHash}") },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.resetState()
                    picker.launch(arrayOf("*/*"))
                }, content = chooseAnotherButtonContent)
            },
            dismissButton = { TextButton(onClick = viewModel::resetState, content = cancelButtonContent) },
        )
    }
    // Starting fresh needs confirmation. The confirm action hides the dialog before calling
    // startFresh, and a later StartedFresh state triggers onUnlocked in the effect above.
    if (showStartFreshDialog) {
        AlertDialog(
            onDismissRequest = { showStartFreshDialog = false },
            title = startFreshDialogTitle,
            text = startFreshDialogText,
            confirmButton = {
                TextButton(onClick = {
                    showStartFreshDialog = false
                    viewModel.startFresh()
                }, content = startFreshConfirmButtonContent)
            },
            dismissButton = { TextButton(onClick = { showStartFreshDialog = false }, content = cancelButtonContent) },
        )
    }
    // This is an explanation only, with a single button that closes it.
    if (showWhyDialog) {
        AlertDialog(
            onDismissRequest = { showWhyDialog = false },
            title = whyDialogTitle,
            text = whyDialogText,
            confirmButton = { TextButton(onClick = { showWhyDialog = false }, content = gotItButtonContent) },
        )
    }
}
