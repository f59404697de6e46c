/*
 * Gives a conversation a location button that either starts sharing this device's location with
 * the peer or offers to stop it. Which form the button takes comes from the sharing manager's
 * active sessions flow. Starting opens a bottom sheet where a duration name is picked, and that
 * name is looked up in SHARE_DURATIONS to get milliseconds, or null for until stopped.
 * shareDurationOptions pairs the map's keys with labels by position, so the label list must stay
 * in the map's insertion order. Start and stop calls run in a coroutine scope remembered by this
 * composition.
 */
package network.columba.app.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.ui.components.QuickShareLocationBottomSheet
import network.columba.app.viewmodel.MessagingViewModel

/** How long a share started from a conversation lasts (null: until stopped), by duration name. */
internal val SHARE_DURATIONS: Map<String, Long?> =
    linkedMapOf("FIFTEEN_MINUTES" to 15 * 60_000L, "ONE_HOUR" to 60 * 60_000L, "FOUR_HOURS" to 4 * 60 * 60_000L, "INDEFINITE" to null)

/** The share durations by name, each with its label. */
@Composable
internal fun shareDurationOptions(): List<Pair<String, String>> =
    SHARE_DURATIONS.keys.zip(
        listOf(
            stringResource(R.string.share_loc_duration_15_minutes),
            stringResource(R.string.share_loc_duration_1_hour),
            stringResource(R.string.share_loc_duration_4_hours),
            stringResource(R.string.share_loc_duration_until_stopped),
        ),
    )

/**
 * The conversation's location action: shares this device's location with the peer for a chosen
 * time (QuickShareLocationBottomSheet), or, while it is shared, offers to stop.
 */
@Composable
internal fun ConversationLocationShareAction(
    viewModel: MessagingViewModel,
    destinationHash: String,
    peerName: String,
) {
    val scope = rememberCoroutineScope()
    val manager = viewModel.locationSharingManager
    val sessions by manager.activeSessions.collectAsState()
    // Sharing is judged per destination: any active session to this hash, whatever its duration,
    // shows the stop button, and an empty session list shows the share button.
    val sharing = sessions.any { it.destinationHash == destinationHash }
    var showSheet by remember { mutableStateOf(false) }
    var showStop by remember { mutableStateOf(false) }
    // remember keeps one flow instance across recompositions, so collectAsState does not
    // resubscribe each time; "ONE_HOUR" is used until the settings flow emits.
    val defaultDuration by remember { viewModel.settingsRepository.defaultSharingDurationFlow }.collectAsState("ONE_HOUR")
    // Keyed on the stored default, so a later change of that default resets the picked duration
    // and drops a pick made in the sheet.
    var duration by remember(defaultDuration) { mutableStateOf(defaultDuration) }
    // Read here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda.
    val stopLabel = stringResource(R.string.messaging_stop_sharing)
    if (sharing) {
        IconButton(
            onClick = { showStop = true },
            modifier = Modifier.semantics { contentDescription = stopLabel },
            content = `ComposableSingletons$MessagingScreenKt`.`lambda$719071879`,
        )
    } else {
        IconButton(onClick = { showSheet = true }) {
            Icon(Icons.Default.LocationOn, contentDescription = stringResource(R.string.messaging_share_location))
        }
    }
    if (showSheet) {
        // Start hides the sheet, then passes a single (hash, name) pair and the looked-up
        // duration: ONE_HOUR gives 3_600_000 ms and INDEFINITE gives null. A name missing from the
        // map also yields null, the same as until stopped.
        QuickShareLocationBottomSheet(
            peerName = peerName,
            durations = shareDurationOptions(),
            selectedDuration = duration,
            onDurationSelect = { duration = it },
            onStartSharing = {
                showSheet = false
                scope.launch { manager.startSharing(listOf(destinationHash to peerName), SHARE_DURATIONS[duration]) }
            },
            onDismiss = { showSheet = false },
        )
    }
    // Stopping asks for confirmation first. Confirming closes the dialog, then calls stopSharing
    // for this destination hash in the remembered scope. Dismissing only closes it.
    if (showStop) {
        AlertDialog(
            onDismissRequest = { showStop = false },
            icon = `ComposableSingletons$MessagingScreenKt`.`lambda$719071879`,
            title = `ComposableSingletons$MessagingScreenKt`.`lambda$1985142664`,
            confirmButton = {
                TextButton(
                    onClick = {
                        showStop = false
                        scope.launch { manager.stopSharing(destinationHash) }
                    },
                    content = `ComposableSingletons$MessagingScreenKt`.`lambda$-1091926156`,
                )
            },
            dismissButton = { TextButton(onClick = { showStop = false }, content = `ComposableSingletons$MessagingScreenKt`.`lambda$-51156477`) },
        )
    }
}
