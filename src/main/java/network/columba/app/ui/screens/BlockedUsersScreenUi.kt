/*
 * Lists the peers from BlockedUsersViewModel and lets the user switch blackholing per peer and
 * unblock a peer after confirming. The list comes from the view model's blockedPeers flow, and an
 * empty list shows a placeholder text instead. Rows are drawn by BlockedUsersItemContent, which is
 * handed the list, the view model and the shared peerToUnblock holder. A peer in that holder opens
 * the confirmation dialog, and clearing the holder closes it.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.data.db.entity.BlockedPeerEntity
import network.columba.app.viewmodel.BlockedUsersViewModel

/** The blocked peers, each with its blackhole switch and an unblock action. */
@Composable
fun BlockedUsersScreen(
    onBackClick: () -> Unit,
    viewModel: BlockedUsersViewModel = hiltViewModel(),
) {
    val blockedPeers by viewModel.blockedPeers.collectAsState()
    // This holds the peer awaiting confirmation, and null means no dialog. It uses remember, not
    // rememberSaveable, so a configuration change that recreates the activity drops a pending
    // confirmation.
    val peerToUnblock = remember { mutableStateOf<BlockedPeerEntity?>(null) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = `ComposableSingletons$BlockedUsersScreenKt`.`lambda$390258487`,
                navigationIcon = { IconButton(onClick = onBackClick, content = `ComposableSingletons$BlockedUsersScreenKt`.`lambda$1013598871`) },
            )
        },
    ) { padding ->
        if (blockedPeers.isEmpty()) {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) { Text(stringResource(R.string.blocked_users_empty)) }
        } else {
            val itemContent = BlockedUsersItemContent(blockedPeers, viewModel, peerToUnblock)
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                // Rows are keyed by peerHash, so a row's state stays with its peer when an unblock
                // removes an entry above it. Duplicate hashes would make LazyColumn throw.
                items(blockedPeers.size, key = { blockedPeers[it].peerHash }) { index -> with(itemContent) { invoke(index) } }
            }
        }
    }
    // The dialog title falls back to the peer hash when there is no display name. Confirm clears
    // the holder before calling unblockPeer, so the dialog closes at once and does not wait for
    // the unblock.
    peerToUnblock.value?.let { entity ->
        AlertDialog(
            onDismissRequest = { peerToUnblock.value = null },
            title = { Text(entity.displayName ?: entity.peerHash) },
            text = `ComposableSingletons$BlockedUsersScreenKt`.`lambda$1452364999`,
            confirmButton = {
                TextButton(onClick = {
                    peerToUnblock.value = null
                    viewModel.unblockPeer(entity)
                }, content = `ComposableSingletons$BlockedUsersScreenKt`.`lambda$1108904021`)
            },
            dismissButton = { TextButton(onClick = { peerToUnblock.value = null }, content = `ComposableSingletons$BlockedUsersScreenKt`.`lambda$1087353281`) },
        )
    }
}

/** One blocked peer: name and hash, the blackhole switch, and unblock. */
@Composable
internal fun BlockedPeerCard(
    entity: BlockedPeerEntity,
    onUnblock: () -> Unit,
    onToggleBlackhole: () -> Unit,
) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                // Without a display name, the title is the first 16 characters of the hash, or the
                // whole hash if it is shorter. The line below shows the full hash in both cases.
                Text(entity.displayName ?: entity.peerHash.take(16), style = MaterialTheme.typography.titleMedium)
                Text(entity.peerHash, style = MaterialTheme.typography.bodySmall)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.blocked_users_blackhole), Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                    // The switch ignores the new checked value it is given and only calls
                    // onToggleBlackhole. Its position changes only when a new entity arrives with
                    // a different isBlackholeEnabled.
                    Switch(checked = entity.isBlackholeEnabled, onCheckedChange = { onToggleBlackhole() })
                }
            }
            TextButton(onClick = onUnblock, content = `ComposableSingletons$BlockedUsersScreenKt`.`lambda$_1077679553`)
        }
    }
}
