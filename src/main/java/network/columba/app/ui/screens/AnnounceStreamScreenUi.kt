/*
 * Shows announces as a searchable paged list, with node type, audio and interface filter chips,
 * reading each filter and status from AnnounceStreamViewModel and sending changes back to it. Side
 * effects for the initial filter, auto-refresh, toasts and scrolling run before the layout. Row
 * actions either open confirmation dialogs for deleting one announce or all of them, or call the
 * view model in the screen's scope. Rows the view model marks as deleted are hidden before the
 * paged data reloads. In the interface filter an empty set means all interfaces, and toggling off
 * the last chip returns to that.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package network.columba.app.ui.screens

import android.text.format.DateUtils
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.launch
import network.columba.app.R
import network.columba.app.data.model.InterfaceType
import network.columba.app.data.repository.Announce
import network.columba.app.ui.components.AnnounceFilterChips
import network.columba.app.ui.components.InterfaceChipRowItemContent
import network.columba.app.ui.components.InterfaceChipRowItemContentType
import network.columba.app.ui.components.InterfaceChipRowItemKey
import network.columba.app.ui.components.InterfaceChipRowNullContentType
import network.columba.app.ui.components.SearchFilterSummary
import network.columba.app.ui.components.SearchableTopAppBar
import network.columba.app.ui.components.columbaFilterChipBorder
import network.columba.app.ui.components.columbaFilterChipColors
import network.columba.app.rns.api.model.NodeType
import network.columba.app.viewmodel.AnnounceStreamViewModel
import network.columba.app.viewmodel.blockPeer
import network.columba.app.viewmodel.deleteAllAnnounces
import network.columba.app.viewmodel.deleteAnnounce
import network.columba.app.viewmodel.setAsMyRelay
import network.columba.app.viewmodel.triggerAnnounce

/**
 * The Announces tab: announces heard on the network, newest first, filtered by aspect and search,
 * with "announce now", per-row start chat / details / delete, and clear all.
 */
@Composable
fun AnnounceStreamScreen(
    onPeerClick: (String, String) -> Unit,
    onAnnounceClick: (String) -> Unit = {},
    initialFilterType: String? = null,
    viewModel: AnnounceStreamViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Paged items; itemCount and loadState choose the list branch below.
    val announces = viewModel.announces.collectAsLazyPagingItems()
    val searchQuery by viewModel.searchQuery.collectAsState()
    val selectedNodeTypes by viewModel.selectedNodeTypes.collectAsState()
    val showAudio by viewModel.showAudioAnnounces.collectAsState()
    val selectedInterfaceTypes by viewModel.selectedInterfaceTypes.collectAsState()
    // Kept as a State object rather than a delegated value, because it is passed whole to
    // AnnounceAutoRefresh.
    val newAnnouncesCount = viewModel.newAnnouncesCount.collectAsState()
    // Also passed to AnnounceAutoRefresh as a State object.
    val windowRefreshPending = viewModel.windowRefreshPending.collectAsState()
    val isAnnouncing by viewModel.isAnnouncing.collectAsState()
    // Passed as a State object to AnnounceSentToast.
    val announceSuccess = viewModel.announceSuccess.collectAsState()
    val announceError = viewModel.announceError.collectAsState()
    // Map keyed by destination hash; a row whose entry says deleted is skipped.
    val rowEdits by viewModel.rowEdits.collectAsState()
    val listState = rememberLazyListState()
    // derivedStateOf makes readers update only when at-top flips, not on every scroll position
    // change; it is true while the first visible item has index 0.
    val isAtTop = remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
    var menuExpanded by remember { mutableStateOf(false) }
    var showClearAllDialog by remember { mutableStateOf(false) }
    // A non-null value opens the delete dialog for that announce.
    var announceToDelete by remember { mutableStateOf<Announce?>(null) }

    AnnounceInitialFilter(initialFilterType, viewModel)
    AnnounceAutoRefresh(viewModel, isAtTop, newAnnouncesCount, windowRefreshPending)
    AnnounceSentToast(announceSuccess, context)
    // Keyed on the error value, so the toast effect runs again only when the value changes; the
    // same error emitted twice in a row does not rerun it.
    LaunchedEffect(announceError.value) { showAnnounceErrorToast(context, announceError) }
    // Receives only whether any items are present, not the count.
    ScrollToTopIfEmpty(announces.itemCount > 0, listState)

    Scaffold(
        topBar = {
            SearchableTopAppBar(
                title = stringResource(R.string.announces_title),
                searchQuery = searchQuery,
                onSearchQueryChange = viewModel::updateSearchQuery,
                searchPlaceholder = stringResource(R.string.announces_search),
                actions = {
                    TextButton(onClick = { viewModel.triggerAnnounce() }, enabled = !isAnnouncing) { Text(stringResource(R.string.announces_announce_now)) }
                    Box {
                        // Overflow menu button; its only item opens the clear-all dialog.
                        IconButton(onClick = { menuExpanded = true }, content = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$_347560592`)
                        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
                            DropdownMenuItem(
                                text = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$_1478688359`,
                                leadingIcon = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$916006044`,
                                onClick = {
                                    menuExpanded = false
                                    showClearAllDialog = true
                                },
                            )
                        }
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // Each change is forwarded to the view model through the wrappers built here.
            AnnounceFilterChips(
                selectedNodeTypes = selectedNodeTypes,
                showAudio = showAudio,
                onNodeTypesChange = UpdateSelectedNodeTypes(viewModel),
                onShowAudioChange = UpdateShowAudioAnnounces(viewModel),
            )
            // Interface filter row; selection changes are forwarded to the view model.
            InterfaceChipRow(selectedInterfaceTypes, UpdateSelectedInterfaceTypes(viewModel))
            // Takes the current item count and whether a search is active; its clear action resets
            // the query to empty.
            SearchFilterSummary(announces.itemCount, searchQuery.isNotBlank(), { viewModel.updateSearchQuery("") })
            LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
                when {
                    // The spinner shows only for a refresh with no items yet; during a refresh
                    // that already has items, the old rows stay visible.
                    announces.loadState.refresh is LoadState.Loading && announces.itemCount == 0 ->
                        item(content = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$_654800569`)
                    // Any other zero-item state, including after a failed load, shows the empty
                    // message.
                    announces.itemCount == 0 -> item(content = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$1367500623`)
                    else -> {
                        // Reading announces[index] also drives paging loads; a null placeholder
                        // renders nothing, and so does a row that has been deleted.
                        items(announces.itemCount) { index ->
                            // A deleted row leaves at once, before the paged list reloads.
                            announces[index]?.takeUnless { rowEdits[it.destinationHash]?.isDeleted == true }?.let { announce ->
                                AnnounceRow(
                                    announce = announce,
                                    onClick = { onAnnounceClick(announce.destinationHash) },
                                    onStartChat = { onPeerClick(announce.destinationHash, announce.peerName) },
                                    onDelete = { announceToDelete = announce },
                                    onBlock = {
                                        scope.launch { viewModel.blockPeer(announce.publicKey, announce.destinationHash, announce.peerName, blackholeEnabled = false) }
                                    },
                                    onSetAsRelay = { scope.launch { viewModel.setAsMyRelay(announce.destinationHash) } },
                                )
                            }
                        }
                        // A final item after the rows, added only when there are items.
                        item(content = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$1309409103`)
                    }
                }
            }
        }
    }

    // Confirm clears the selection first, so the dialog closes, then deletes that announce in the
    // screen's scope.
    announceToDelete?.let { announce ->
        AlertDialog(
            onDismissRequest = { announceToDelete = null },
            icon = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$_457093712`,
            title = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$_1351028623`,
            text = { Text(announce.peerName) },
            confirmButton = {
                TextButton(onClick = {
                    announceToDelete = null
                    scope.launch { viewModel.deleteAnnounce(announce.destinationHash) }
                }, content = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$_1822314326`)
            },
            dismissButton = { TextButton(onClick = { announceToDelete = null }, content = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$684783148`) },
        )
    }
    // Clear-all confirmation: confirm closes the dialog, then deletes every announce in the
    // screen's scope.
    if (showClearAllDialog) {
        AlertDialog(
            onDismissRequest = { showClearAllDialog = false },
            icon = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$1915351595`,
            title = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$467344748`,
            text = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$_980662099`,
            confirmButton = {
                TextButton(onClick = {
                    showClearAllDialog = false
                    scope.launch { viewModel.deleteAllAnnounces() }
                }, content = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$1092018725`)
            },
            dismissButton = { TextButton(onClick = { showClearAllDialog = false }, content = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$_1803994969`) },
        )
    }
}

/** The interfaces a shown announce may come in on; none selected ("All") shows every one. */
private val interfaceChips: List<Pair<InterfaceType, Int>> =
    listOf(
        InterfaceType.AUTO_INTERFACE to R.string.interface_type_auto,
        InterfaceType.TCP_CLIENT to R.string.interface_type_tcp_client,
        InterfaceType.TCP_SERVER to R.string.interface_type_tcp_server,
        InterfaceType.UDP to R.string.interface_type_udp,
        InterfaceType.ANDROID_BLE to R.string.interface_type_ble,
        InterfaceType.RNODE to R.string.interface_type_rnode,
        InterfaceType.I2P to R.string.interface_type_i2p,
        InterfaceType.SERIAL to R.string.interface_type_serial,
    )

/** The interface filter of the stream: "All", then one chip per interface kind that toggles it. */
@Composable
private fun InterfaceChipRow(
    selected: Set<InterfaceType>,
    onChange: (Set<InterfaceType>) -> Unit,
) {
    // An empty selection is the "All" state.
    val isAllActive = selected.isEmpty()
    // Tapping a chip toggles its type: with {TCP_CLIENT} selected, tapping TCP_CLIENT gives {},
    // which is "All" again, while tapping UDP gives {TCP_CLIENT, UDP}.
    val content = InterfaceChipRowItemContent(interfaceChips, isAllActive, selected) { type -> onChange(if (type in selected) selected - type else selected + type) }
    // Keys come from the first element of each pair, the InterfaceType.
    val keyAt = InterfaceChipRowItemKey({ (it as Pair<*, *>).first }, interfaceChips)
    LazyRow(contentPadding = PaddingValues(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        item {
            // "All" clears the selection rather than selecting every type.
            FilterChip(selected = isAllActive, onClick = { onChange(emptySet()) }, label = { Text(stringResource(R.string.filter_all)) },
                colors = columbaFilterChipColors(), border = columbaFilterChipBorder(isAllActive))
        }
        // Keying by interface type keeps each chip's identity stable across recompositions.
        items(
            interfaceChips.size,
            key = { keyAt(it) as InterfaceType },
            contentType = InterfaceChipRowItemContentType(InterfaceChipRowNullContentType, interfaceChips),
        ) { content(this, it) }
    }
}

/** One announce: name, hash and when it was last heard; long press opens its menu. */
@Composable
private fun AnnounceRow(
    announce: Announce,
    onClick: () -> Unit,
    onStartChat: () -> Unit,
    onDelete: () -> Unit,
    onBlock: () -> Unit,
    onSetAsRelay: () -> Unit,
) {
    // Each row keeps its own menu state, so opening one row's menu leaves the others closed.
    var menuExpanded by remember { mutableStateOf(false) }
    Box {
        // Tap opens details; long press opens the menu. Only the first 16 characters of the hash
        // are shown.
        ListItem(
            headlineContent = { Text(announce.peerName) },
            supportingContent = { Text(announce.destinationHash.take(16)) },
            trailingContent = { Text(DateUtils.getRelativeTimeSpanString(announce.lastSeenTimestamp).toString()) },
            modifier = Modifier.combinedClickable(onClick = onClick, onLongClick = { menuExpanded = true }),
        )
        DropdownMenu(expanded = menuExpanded, onDismissRequest = { menuExpanded = false }) {
            // Each menu item closes the menu before running its action.
            DropdownMenuItem(text = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$_775144853`, leadingIcon = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$322239240`, onClick = {
                menuExpanded = false
                onStartChat()
            })
            // Details reuses the row's tap action.
            DropdownMenuItem(text = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$762539535`, leadingIcon = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$_18801748`, onClick = {
                menuExpanded = false
                onClick()
            })
            // "Set as relay" is offered only for propagation nodes.
            if (announce.nodeType == NodeType.PROPAGATION_NODE.name) {
                DropdownMenuItem(text = { Text(stringResource(R.string.settings_delivery_set_relay)) }, onClick = {
                    menuExpanded = false
                    onSetAsRelay()
                })
            }
            // Block, passed in from the screen, which launches it in its scope.
            DropdownMenuItem(text = { Text(stringResource(R.string.announce_block)) }, onClick = {
                menuExpanded = false
                onBlock()
            })
            // Delete only opens the screen's confirmation dialog and does not delete anything
            // directly.
            DropdownMenuItem(text = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$_1413376786`, leadingIcon = `ComposableSingletons$AnnounceStreamScreenKt`.`lambda$2100249227`, onClick = {
                menuExpanded = false
                onDelete()
            })
        }
    }
}
