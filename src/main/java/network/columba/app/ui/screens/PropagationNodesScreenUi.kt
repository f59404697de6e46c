@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.data.repository.Announce
import network.columba.app.ui.components.PropagationNodeReorderList
import network.columba.app.viewmodel.PropagationNodesViewModel

/**
 * The preferred relays (propagation nodes), in the order they are tried: reorder, restrict to a
 * network, remove, make one active now, add one by hash, or import the current relay.
 */
@Composable
fun PropagationNodesScreen(
    onBackClick: () -> Unit,
    viewModel: PropagationNodesViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    var showAddDialog by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.propagation_nodes_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back)) }
                },
                actions = {
                    IconButton(onClick = { showAddDialog = true }) { Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.propagation_add_node)) }
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(12.dp)) {
            if (state.canImportCurrent) {
                OutlinedButton(onClick = viewModel::importCurrentRelay) { Text(stringResource(R.string.propagation_import_current)) }
            }
            PropagationNodeReorderList(
                items = state.list,
                onReorder = viewModel::reorder,
                onRestrictionChange = viewModel::setRestriction,
                onRemove = viewModel::remove,
                onSetActiveNow = viewModel::setActiveNow,
            )
        }
    }
    if (showAddDialog) {
        var hash by remember { mutableStateOf("") }
        var nickname by remember { mutableStateOf("") }
        var tab by remember { mutableIntStateOf(0) }
        // Relay candidates: saved contacts that are relays, or the relays heard most recently.
        val candidates by produceState<List<Announce>?>(null, tab) {
            value = null
            value = if (tab == 0) viewModel.loadSavedRelayCandidates() else if (tab == 1) viewModel.loadTopCandidates() else emptyList()
        }
        AlertDialog(
            onDismissRequest = { showAddDialog = false },
            title = { Text(stringResource(R.string.propagation_add_node)) },
            text = {
                Column {
                    TabRow(selectedTabIndex = tab) {
                        listOf(R.string.propagation_tab_saved_relays, R.string.propagation_tab_from_announces, R.string.propagation_tab_by_hash)
                            .forEachIndexed { index, label -> Tab(selected = tab == index, onClick = { tab = index }, text = { Text(stringResource(label)) }) }
                    }
                    if (tab < 2) {
                        candidates?.forEach { announce ->
                            ListItem(
                                headlineContent = { Text(announce.peerName) },
                                supportingContent = { Text(announce.destinationHash.take(16)) },
                                modifier = Modifier.clickable {
                                    viewModel.addFromAnnounce(announce)
                                    showAddDialog = false
                                },
                            )
                        } ?: CircularProgressIndicator()
                    } else {
                        OutlinedTextField(value = hash, onValueChange = { hash = it.trim() }, label = { Text(stringResource(R.string.propagation_destination_hash_hex)) }, singleLine = true)
                        OutlinedTextField(value = nickname, onValueChange = { nickname = it }, label = { Text(stringResource(R.string.propagation_nickname_optional)) }, singleLine = true)
                    }
                }
            },
            confirmButton = {
                TextButton(onClick = {
                    viewModel.addByHash(hash.lowercase(), nickname.trim().ifEmpty { null })
                    showAddDialog = false
                }, enabled = tab == 2 && hash.length == 32 && hash.all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) { Text(stringResource(R.string.propagation_add)) }
            },
            dismissButton = { TextButton(onClick = { showAddDialog = false }) { Text(stringResource(R.string.cancel)) } },
        )
    }
}
