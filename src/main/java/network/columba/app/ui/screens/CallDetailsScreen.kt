/*
 * Shows one call history record from CallDetailsViewModel and wires its actions: call again, open
 * the peer, block or unblock, and delete. CallDetailsScreen owns the screen-level flags: a pending
 * call, a failure dialog and a delete dialog. It also runs two effects: collectDeletion, given
 * onBackClick, and handleCallAgainFailure, which reacts to the view model's call-again failure
 * value. CallDetailsRecord receives the record and state as plain values and draws the facts,
 * notices and buttons. A produced current time is used as the end of a call whose endedAt is still
 * null.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import network.columba.app.util.LxstDestination
import network.columba.app.viewmodel.BlockLookupState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import network.columba.app.R
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.text.DateFormat
import java.util.Date
import network.columba.app.data.model.CallHistoryRecord
import network.columba.app.viewmodel.CallDetailsState
import network.columba.app.viewmodel.CallDetailsViewModel
import network.columba.app.viewmodel.CallInitiationFailure

/** One call of the call history: who, when, how long, how it ended; call again, view peer, delete. */
@Composable
fun CallDetailsScreen(
    onBackClick: () -> Unit,
    onCallAgain: (String) -> Unit,
    onViewPeer: (String) -> Unit,
    viewModel: CallDetailsViewModel = hiltViewModel(),
) {
    val state = viewModel.state.collectAsState()
    val callAgainFailureName = viewModel.callAgainFailure.collectAsState()
    // Set when call again is tapped and cleared in the callAgain callback. While it is true, the
    // call-again button is disabled, so a second tap cannot start a second request.
    // handleCallAgainFailure is also handed this flag.
    val callActionPending = remember { mutableStateOf(false) }
    val callAgainFailure = remember { mutableStateOf<CallInitiationFailure?>(null) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    // Keyed on the view model, so this collector runs for as long as the screen is composed and is
    // cancelled when it leaves.
    LaunchedEffect(viewModel) { collectDeletion(viewModel, onBackClick) }
    // Re-launched each time the failure value changes. handleCallAgainFailure receives the flow's
    // state, the pending flag and the dialog holder, the three values it works on.
    LaunchedEffect(callAgainFailureName.value) { handleCallAgainFailure(viewModel, callAgainFailureName, callActionPending, callAgainFailure) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = callDetailsTitle,
                navigationIcon = { IconButton(onClick = onBackClick, content = navigateUpIcon) },
                actions = { if (state.value.canDeleteEntry) IconButton(onClick = { showDeleteDialog.value = true }, content = deleteIcon) },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            val record = state.value.record
            // A finished load with no record still shows the spinner, so CallDetailsRecord is only
            // composed with a non-null record.
            if (state.value.isLoading || record == null) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else {
                CallDetailsRecord(
                    record = record,
                    state = state.value,
                    callActionPending = callActionPending.value,
                    onCallAgain = {
                        callActionPending.value = true
                        viewModel.callAgain { destination ->
                            callActionPending.value = false
                            // Navigation happens only from the view model's callback, after the
                            // pending flag is cleared, and uses the destination the view model
                            // supplies.
                            onCallAgain(destination)
                        }
                    },
                    // The peer's node is its LXMF delivery destination, made from the recorded identity.
                    onViewPeer = { onViewPeer(LxstDestination.deliveryDestinationHashFromIdentity(record.remoteIdentityHash) ?: record.remoteIdentityHash) },
                    onToggleBlocked = { viewModel.toggleBlocked() },
                )
            }
        }
    }
    if (showDeleteDialog.value) {
        // Confirm closes the dialog first, then asks the view model to delete. This button does
        // not navigate; leaving the screen is left to the collectDeletion effect.
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            title = deleteDialogTitle,
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog.value = false
                    viewModel.deleteEntry()
                }, content = deleteButtonText)
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog.value = false }, content = deleteDialogCancelButtonText) },
        )
    }
    // The dialog text is failure.name as it stands, not a localized message.
    callAgainFailure.value?.let { failure ->
        AlertDialog(
            onDismissRequest = { callAgainFailure.value = null },
            title = callAgainFailedTitle,
            text = { Text(failure.name) },
            confirmButton = { TextButton(onClick = { callAgainFailure.value = null }, content = okButtonText) },
        )
    }
}

/** The record's facts as a list, the notices that apply, and the call-again / view-peer actions. */
@Composable
fun CallDetailsRecord(
    record: CallHistoryRecord,
    state: CallDetailsState,
    callActionPending: Boolean,
    onCallAgain: () -> Unit,
    onViewPeer: () -> Unit,
    onToggleBlocked: () -> Unit = {},
) {
    // Starts at the current time and is re-launched when connectedAt or endedAt changes. tickNow
    // updates it, and is told whether the state has a live call monitor.
    val now by produceState(System.currentTimeMillis(), record.connectedAt, record.endedAt) {
        tickNow(record.connectedAt, record.endedAt, state.hasLiveCallMonitor)
    }
    // remember keeps one formatter across recompositions. It uses the default locale and time zone
    // in force when it was first built.
    val format = remember { DateFormat.getDateTimeInstance() }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp)) {
        item { Text(record.displayName ?: record.remoteIdentityHash, style = MaterialTheme.typography.headlineSmall) }
        item { Text(record.remoteIdentityHash, style = MaterialTheme.typography.bodySmall) }
        item(content = ComposableSingletonsCallDetailsRecord.`lambda-3`)
        item { Text(format.format(Date(record.attemptedAt))) }
        // Only connected calls show a length: endedAt minus connectedAt, or now minus connectedAt
        // while endedAt is null, in whole seconds. For example, connected at 10_000 ms and ended
        // at 75_500 ms gives 65_500 / 1000 = 65 s, with the fraction dropped by integer division.
        record.connectedAt?.let { connected ->
            item { Text("%d s".format(((record.endedAt ?: now) - connected) / 1000)) }
        }
        record.outcome?.let { item { Text(it) } }
        if (record.inferredEnding) item(content = ComposableSingletonsCallDetailsRecord.`lambda-2`)
        if (state.actionError) item(content = ComposableSingletonsCallDetailsRecord.`lambda-4`)
        if (state.recoveryRequired) item(content = ComposableSingletonsCallDetailsRecord.`lambda-5`)
        if (!state.currentLocalIdentityMatches) item(content = ComposableSingletonsCallDetailsRecord.`lambda-6`)
        item {
            Column {
                // Call again needs the state's canStartCall and no request already pending.
                Button(onClick = onCallAgain, enabled = state.canStartCall && !callActionPending, content = ComposableSingletonsCallDetailsRecord.`lambda-7`)
                OutlinedButton(onClick = onViewPeer, content = ComposableSingletonsCallDetailsRecord.`lambda-8`)
                // Blocking the peer's identity, or lifting the block, as the lookup found it.
                if (state.blockLookupState == BlockLookupState.BLOCKED) {
                    OutlinedButton(onClick = onToggleBlocked) { Text(stringResource(R.string.blocked_users_unblock)) }
                } else if (state.canBlockIdentity) {
                    OutlinedButton(onClick = onToggleBlocked) { Text(stringResource(R.string.messaging_block_user)) }
                }
            }
        }
    }
}
