/*
 * Shows one announced destination from its stored announce, the path the network knows now, and
 * whether it is a contact or the current relay, and offers chat, call, block, contact removal and
 * a link to the same identity's other destination. Each source is a flow or a produceState keyed
 * by destinationHash, so opening another destination restarts every one of them. While the
 * announce is still null the screen shows only a spinner and a back button. Removing a contact
 * goes through a confirmation dialog, and that dialog takes a different form when the destination
 * is the current relay.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import android.text.format.DateUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.rns.api.model.NodeType
import network.columba.app.rns.api.util.hexToBytes
import kotlinx.coroutines.launch
import network.columba.app.viewmodel.AnnounceStreamViewModel
import network.columba.app.viewmodel.blockPeer
import network.columba.app.viewmodel.unsetRelayAndDelete

/** Details of one announced destination: name, hash, when and where it was heard, start chat. */
@Composable
fun AnnounceDetailScreen(
    destinationHash: String,
    onBackClick: () -> Unit,
    onStartChat: (String, String) -> Unit,
    onStartCall: (String) -> Unit = {},
    onViewAnnounce: (String) -> Unit = {},
    viewModel: AnnounceStreamViewModel = hiltViewModel(),
) {
    // The flow is remembered per destinationHash, so recomposition reuses it instead of restarting
    // collection; a new hash swaps in a new flow.
    val announceFlow = remember(destinationHash) { viewModel.announceRepository.getAnnounceFlow(destinationHash) }
    // Null until the first emission, and null again if the repository emits null; the body then
    // shows the loading branch.
    val announce = announceFlow.collectAsState(initial = null).value
    // The path as the network knows it now, and the identity's other destination (messaging or calls).
    val hops by produceState<Int?>(null, destinationHash) { value = viewModel.rnsCore.getHopCount(destinationHash.hexToBytes()) }
    // Stays null until the core answers or when it has no next hop; the text below then falls back
    // to the announce's receiving interface.
    val nextHop by produceState<String?>(null, destinationHash) { value = viewModel.rnsCore.getNextHopInterfaceName(destinationHash.hexToBytes()) }
    // Starts as false, so the remove-contact button appears only after the repository flow reports
    // a contact.
    val isContact by remember(destinationHash) { viewModel.contactRepository.hasContactFlow(destinationHash) }.collectAsState(false)
    // True only when a relay is set and its hash string equals this one exactly; a null relay
    // gives false. This picks which removal dialog opens.
    val isRelay = viewModel.propagationNodeManager.currentRelay.collectAsState(null).value?.destinationHash == destinationHash
    // Block and delete jobs launched here are tied to the composition and are cancelled if the
    // screen leaves it.
    val scope = rememberCoroutineScope()
    // Set by the remove-contact button and cleared by every button and by dismissing either
    // dialog.
    var confirmRemove by remember { mutableStateOf(false) }
    // Either the telephony aspect or a PHONE node type marks a call destination; while announce is
    // null both checks fail, so the screen starts as non-telephony.
    val isTelephony = announce?.aspect == AnnounceRepository.TELEPHONY_ASPECT || announce?.nodeType == NodeType.PHONE.name
    // Reruns when the identity hash or the telephony flag changes; without an identity hash it
    // returns early and the value stays null.
    val otherDestination by produceState<String?>(null, announce?.computedIdentityHash, isTelephony) {
        val identity = announce?.computedIdentityHash ?: return@produceState
        value =
            if (isTelephony) {
                // From a call destination, look up a destination of the same identity and keep it
                // only if it is a PEER node.
                viewModel.announceRepository.findByIdentityHash(identity)?.takeIf { it.nodeType == NodeType.PEER.name }?.destinationHash
            } else {
                // From any other destination, look up the telephony destination of the same
                // identity.
                viewModel.announceRepository.findTelephonyByIdentityHash(identity)?.destinationHash
            }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$_800690944`,
                navigationIcon = { IconButton(onClick = onBackClick, content = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$1591864736`) },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // With no announce there is nothing to show, so the back button lets the user leave
            // even if the announce never arrives.
            if (announce == null) {
                CircularProgressIndicator()
                OutlinedButton(onClick = onBackClick, content = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$_176839272`)
            } else {
                Text(announce.peerName, style = MaterialTheme.typography.headlineSmall)
                Text(announce.destinationHash, style = MaterialTheme.typography.bodySmall)
                // The relative time is computed from lastSeenTimestamp at composition and does not
                // tick forward until something recomposes.
                Text(DateUtils.getRelativeTimeSpanString(announce.lastSeenTimestamp).toString(), style = MaterialTheme.typography.bodyMedium)
                // The live hop count wins once resolved; the hops stored with the announce fill in
                // before that, or when the core returns null.
                Text(stringResource(R.string.iface_disc_hops, hops ?: announce.hops), style = MaterialTheme.typography.bodyMedium)
                (nextHop ?: announce.receivingInterface)?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                // Chat is offered only for non-telephony destinations.
                if (!isTelephony) {
                    Button(
                        onClick = { onStartChat(announce.destinationHash, announce.peerName) },
                        modifier = Modifier.fillMaxWidth(),
                        content = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$_1747309002`,
                    )
                }
                // Calls are offered for telephony destinations and for PEER nodes, so a peer shows
                // both chat and call.
                if (isTelephony || announce.nodeType == NodeType.PEER.name) {
                    OutlinedButton(onClick = { onStartCall(announce.destinationHash) }, modifier = Modifier.fillMaxWidth()) {
                        Text(stringResource(R.string.new_call_start_call))
                    }
                }
                // Blocking runs in the screen's scope and leaves the screen open afterwards.
                OutlinedButton(
                    onClick = { scope.launch { viewModel.blockPeer(announce.publicKey, announce.destinationHash, announce.peerName, blackholeEnabled = false) } },
                    modifier = Modifier.fillMaxWidth(),
                    content = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$_1440768675`,
                )
                // Only a known contact can be removed; the button only raises the confirmation
                // flag.
                if (isContact) {
                    TextButton(onClick = { confirmRemove = true }) { Text(stringResource(R.string.contacts_remove_contact)) }
                }
                // Shown only once the other destination is found; its label depends on the
                // direction, telephony to messaging or the reverse.
                otherDestination?.let { other ->
                    OutlinedButton(
                        onClick = { onViewAnnounce(other) },
                        modifier = Modifier.fillMaxWidth(),
                        content =
                            if (isTelephony) {
                                `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$1368347329`
                            } else {
                                `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$_67334550`
                            },
                    )
                }
            }
        }
    }
    // Removing the contact that is the current relay also unsets the relay, optionally picking another.
    if (confirmRemove && isRelay) {
        // Relay form: confirm unsets the relay, deletes the contact and lets a new relay be picked
        // automatically. The flag is cleared first, so the dialog closes before the work runs.
        AlertDialog(
            onDismissRequest = { confirmRemove = false },
            icon = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$_532697860`,
            title = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$_360283779`,
            confirmButton = {
                TextButton(onClick = {
                    confirmRemove = false
                    viewModel.unsetRelayAndDelete(destinationHash, autoSelectNew = true)
                }, content = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$13719532`)
            },
            dismissButton = {
                Column {
                    // Unsets the relay and deletes the contact without auto-selecting a new relay.
                    TextButton(onClick = {
                        confirmRemove = false
                        viewModel.unsetRelayAndDelete(destinationHash, autoSelectNew = false)
                    }, content = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$1236069795`)
                    // Cancels and changes nothing.
                    TextButton(onClick = { confirmRemove = false }, content = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$1884297252`)
                }
            },
        )
    } else if (confirmRemove) {
        // Plain form for a contact that is not the relay: confirm deletes the contact through the
        // repository in the screen's scope.
        AlertDialog(
            onDismissRequest = { confirmRemove = false },
            icon = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$_1902713270`,
            title = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$_216813335`,
            confirmButton = {
                TextButton(onClick = {
                    confirmRemove = false
                    scope.launch { viewModel.contactRepository.deleteContact(destinationHash) }
                }, content = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$952733821`)
            },
            dismissButton = { TextButton(onClick = { confirmRemove = false }, content = `ComposableSingletons$AnnounceDetailScreenKt`.`lambda$_910534578`) },
        )
    }
}
