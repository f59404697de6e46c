/*
 * Draws the chat list screen and its overlays from ChatsViewModel flows. ChatsScreen collects the
 * view model's state, then shows either the voice history or a searchable conversation list,
 * depending on the selected segment. Flags for dialogs, sheets and the selected row live in
 * remembered state. Each row receives these flags and sets them, and the overlays drawn after the
 * Scaffold read them, so they appear above the list. ConversationCard draws one row from the
 * values passed to it. ConversationContextMenu is a long-press menu whose actions, and its own
 * closing, are left to the caller.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package network.columba.app.ui.screens

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Badge
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import network.columba.app.R
import network.columba.app.data.repository.Conversation
import network.columba.app.ui.components.SyncStatusBottomSheet
import network.columba.app.ui.model.ChatCardThreadsUi
import network.columba.app.ui.model.ThreadSheetUiState
import network.columba.app.ui.components.QrCodeBottomSheet
import network.columba.app.viewmodel.ChatsSegment
import network.columba.app.viewmodel.ChatsViewModel
import network.columba.app.viewmodel.MessagingViewModel
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel

/**
 * The Chats tab: the conversations of the active identity, newest first, with search, the
 * conversation menu (pin, mute, mark unread, details, delete, block) and the QR code action.
 */
@Composable
fun ChatsScreen(
    onChatClick: (String, String) -> Unit,
    onViewPeerDetails: (String) -> Unit = {},
    sharedTextViewModel: SharedTextViewModel = activityViewModel(),
    sharedImageViewModel: SharedImageViewModel = activityViewModel(),
    onThreadClick: (String, String, String) -> Unit = { _, _, _ -> },
    onShowQrCode: () -> Unit = {},
    onNewCall: () -> Unit = {},
    onCallHistoryClick: (String) -> Unit = {},
    onActiveCallHistoryClick: (String, String, String, Int) -> Unit = { _, _, _, _ -> },
    viewModel: ChatsViewModel = hiltViewModel(),
) {
    // LocalContext can only be read during composition. The effects and the row content below get
    // it as a plain value, because their coroutines and callbacks cannot read it themselves.
    val context = LocalContext.current
    val chatsState by viewModel.chatsState.collectAsState()
    val searchQuery by viewModel.searchQuery.collectAsState()
    val selectedSegment by viewModel.selectedSegment.collectAsState()
    val voiceHistory by viewModel.voiceHistory.collectAsState()
    // These are kept as State objects rather than unwrapped with by. Each row then reads .value
    // where it uses it, instead of ChatsScreen reading it for every row.
    val draftsMap = viewModel.draftsMap.collectAsState()
    val threadsEnabledState = viewModel.threadsEnabled.collectAsState()
    val expandedCards = viewModel.expandedCards.collectAsState()
    val pendingSharedText = sharedTextViewModel.pendingText.collectAsState()
    val pendingSharedImages = sharedImageViewModel.pendingImages.collectAsState()
    // The rows report only the peer's hash; the conversation list supplies the name to open it with.
    val openChat: (String, String?) -> Unit = { peerHash, _ ->
        onChatClick(peerHash, chatsState.conversations.firstOrNull { it.peerHash == peerHash }?.displayName ?: peerHash)
    }
    // The remembered flags below survive recomposition. They are lost when the screen leaves the
    // composition or on a configuration change, because they use remember and not
    // rememberSaveable.
    val threadSheetConversation = remember { mutableStateOf<Conversation?>(null) }
    // A row's menu sets this. A dialog shows only when its own flag is true and this is non-null.
    val selectedConversation = remember { mutableStateOf<Conversation?>(null) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showBlockDialog = remember { mutableStateOf(false) }
    val isSyncing by viewModel.isSyncing.collectAsState()
    val showSyncSheet = remember { mutableStateOf(false) }
    val showQrSheet = remember { mutableStateOf(false) }

    // Each effect is keyed on viewModel. It starts once for a view model instance, runs while the
    // screen is composed and restarts only if a different view model is passed.
    LaunchedEffect(viewModel) { ContactToggleResultLambda(viewModel, context).invoke() }
    LaunchedEffect(viewModel) { ManualSyncResultLambda(viewModel, context).invoke() }
    // Every value from callHistoryNavigation goes to CallHistoryCollector. The effect is keyed
    // only on viewModel, so the collector keeps the two navigation callbacks present when the
    // effect started.
    LaunchedEffect(viewModel) { viewModel.callHistoryNavigation.collect(CallHistoryCollector(onCallHistoryClick, onActiveCallHistoryClick)) }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.chats_title)) },
                actions = {
                    IconButton(onClick = onNewCall, content = `ComposableSingletons$ChatsScreenKt`.`lambda$459074488`)
                    IconButton(onClick = { showQrSheet.value = true }, content = `ComposableSingletons$ChatsScreenKt`.`lambda$-2065418769`)
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The tab index is the segment's ordinal, and the tabs are created from
            // ChatsSegment.entries in order. Reordering the enum reorders the tabs and the index
            // together. MESSAGES gets the messages label, and every other segment gets the calls
            // label.
            TabRow(selectedTabIndex = selectedSegment.ordinal) {
                ChatsSegment.entries.forEach { segment ->
                    Tab(
                        selected = segment == selectedSegment,
                        onClick = { viewModel.selectSegment(segment) },
                        text = { Text(stringResource(if (segment == ChatsSegment.MESSAGES) R.string.chats_segment_messages else R.string.chats_segment_calls)) },
                    )
                }
            }
            // The VOICE segment replaces both the search field and the list. Every other segment
            // shows the conversations.
            if (selectedSegment == ChatsSegment.VOICE) {
                VoiceHistoryContent(voiceHistory, OpenCallHistoryReference(viewModel), RetryVoiceHistoryReference(viewModel))
            } else {
            // The field shows the view model's searchQuery. Typed text therefore appears only once
            // updateSearchQuery has changed that flow.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = viewModel::updateSearchQuery,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                placeholder = { Text(stringResource(R.string.chats_search)) },
                singleLine = true,
            )
            // Loading takes precedence. While isLoading is true the spinner shows even if
            // conversations exist. The empty text shows only when loading is false and the list is
            // empty.
            when {
                chatsState.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                chatsState.conversations.isEmpty() ->
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(stringResource(R.string.chats_empty)) }
                else -> {
                    // The key lambda and each row index into this same list, so they always agree
                    // within one composition.
                    val items = chatsState.conversations
                    // Pulling the list down syncs with the relay; the sheet shows its progress.
                    PullToRefreshBox(isRefreshing = isSyncing, onRefresh = {
                        showSyncSheet.value = true
                        viewModel.syncFromPropagationNode()
                    }) {
                    LazyColumn(
                        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // Rows are keyed by peerHash, so a row's remembered state follows its
                        // conversation when the list reorders. peerHash must be unique across the
                        // list, since LazyColumn rejects duplicate keys.
                        items(items.size, key = { items[it].peerHash }) { index ->
                            ConversationItemContent(
                                items, index, viewModel, draftsMap, threadsEnabledState, expandedCards, openChat,
                                pendingSharedText, sharedTextViewModel, pendingSharedImages, sharedImageViewModel,
                                onThreadClick, context, onViewPeerDetails, threadSheetConversation, selectedConversation,
                                showDeleteDialog, showBlockDialog,
                            )
                        }
                        item(content = `ComposableSingletons$ChatsScreenKt`.`lambda$-115578426`)
                    }
                    }
                }
            }
            }
        }
    }

    // Pull-to-refresh opens this sheet, and it stays open until its dismiss callback clears the
    // flag. isSyncing is passed each composition, so the sheet follows the sync as it runs.
    if (showSyncSheet.value) SyncStatusBottomSheet(isSyncing, null) { showSyncSheet.value = false }
    // No QR scanner screen exists, so scanning only closes the sheet; showing opens the user's identity and its QR code.
    if (showQrSheet.value) {
        // The second callback closes the sheet before calling onShowQrCode. The flag is cleared
        // whatever the navigation does.
        QrCodeBottomSheet({ showQrSheet.value = false }, {
            showQrSheet.value = false
            onShowQrCode()
        }) { showQrSheet.value = false }
    }
    // "Manage threads" on a card opens that conversation's threads in the sheet.
    threadSheetConversation.value?.let { conversation ->
        val cardThreads by viewModel.cardThreads(conversation.peerHash).collectAsState()
        // Clearing threadSheetConversation removes this whole block on the next composition, which
        // also stops collecting cardThreads. Starting a new thread uses this same path and opens
        // the main chat.
        val closeAndOpenChat = {
            threadSheetConversation.value = null
            openChat(conversation.peerHash, null)
        }
        // The handler is built with this conversation, so a thread id chosen in the sheet opens
        // within the card's conversation.
        val openThread = ThreadClickHandler(onThreadClick, conversation)
        // The row actions act on the card's conversation through the conversation's own thread methods.
        val threadActions: MessagingViewModel = hiltViewModel(key = "threads")
        // hiltViewModel with the fixed key "threads" returns the same MessagingViewModel each
        // time, whichever card's sheet is open. SideEffect runs after every successful composition
        // of this block and points that instance at the current card, so a sheet for another card
        // retargets it.
        SideEffect { threadActions._currentConversation.value = conversation.peerHash }
        // While cardThreads has not emitted data it is null, and an empty ThreadSheetUiState is
        // drawn.
        ThreadSheet(
            state = cardThreads?.sheet ?: ThreadSheetUiState(),
            onDismiss = { threadSheetConversation.value = null },
            onMainClick = closeAndOpenChat,
            onThreadClick = {
                threadSheetConversation.value = null
                openThread(it)
            },
            onNewThread = closeAndOpenChat,
            onArchive = { ArchiveThreadsReference(threadActions)(it) },
            onUnarchive = { UnarchiveThreadsReference(threadActions)(it) },
            onRename = { id, title -> RenameThreadReference(threadActions)(id, title) },
            onMarkRead = { MarkThreadReadReference(threadActions)(it) },
            onDelete = { DeleteThreadReference(threadActions)(it) },
        )
    }

    // The value is read once. Both dialogs and their confirm lambdas capture this same
    // conversation, even if selectedConversation changes after they are drawn.
    val selected = selectedConversation.value
    if (showDeleteDialog.value && selected != null) {
        // Confirming clears the flag first, then calls deleteConversation with the peer hash. The
        // dialog goes away on the next composition whatever the deletion does.
        AlertDialog(
            onDismissRequest = { showDeleteDialog.value = false },
            icon = `ComposableSingletons$ChatsScreenKt`.`lambda$740272616`,
            title = `ComposableSingletons$ChatsScreenKt`.`lambda$2079036039`,
            text = { Text(selected.displayName) },
            confirmButton = {
                TextButton(onClick = {
                    showDeleteDialog.value = false
                    viewModel.deleteConversation(selected.peerHash)
                }, content = `ComposableSingletons$ChatsScreenKt`.`lambda$-533212498`)
            },
            dismissButton = { TextButton(onClick = { showDeleteDialog.value = false }, content = `ComposableSingletons$ChatsScreenKt`.`lambda$2144314348`) },
        )
    }
    // This dialog is built like the delete dialog. Confirming passes the whole Conversation and
    // true to blockPeer.
    if (showBlockDialog.value && selected != null) {
        AlertDialog(
            onDismissRequest = { showBlockDialog.value = false },
            icon = `ComposableSingletons$ChatsScreenKt`.`lambda$1877010606`,
            title = `ComposableSingletons$ChatsScreenKt`.`lambda$-273113362`,
            text = { Text(selected.displayName) },
            confirmButton = {
                TextButton(onClick = {
                    showBlockDialog.value = false
                    viewModel.blockPeer(selected, true)
                }, content = `ComposableSingletons$ChatsScreenKt`.`lambda$727551784`)
            },
            dismissButton = { TextButton(onClick = { showBlockDialog.value = false }, content = `ComposableSingletons$ChatsScreenKt`.`lambda$1091018282`) },
        )
    }
}

/** One conversation row: name, last message or draft, time and unread count. */
@Composable
internal fun ConversationCard(
    conversation: Conversation,
    isContactSaved: Boolean,
    draftText: String?,
    onChatClick: () -> Unit,
    onLongPress: () -> Unit,
    onStarClick: () -> Unit,
    cardThreads: ChatCardThreadsUi?,
    isExpanded: Boolean,
    onToggleExpand: () -> Unit,
    onThreadClick: (String) -> Unit,
    onManageClick: () -> Unit,
) {
    // A tap calls onChatClick and a long press calls onLongPress. The card only reports these
    // gestures, and the caller decides what they do.
    Card(Modifier.fillMaxWidth().combinedClickable(onClick = onChatClick, onLongClick = onLongPress)) {
        Column(Modifier.padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The name is bold when unreadCount is above zero. The badge at the end of the row
                // uses the same condition, so both appear or neither does.
                Text(
                    conversation.displayName,
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = if (conversation.unreadCount > 0) FontWeight.Bold else FontWeight.Normal,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The star is plain text, filled when the contact is saved. The button handles its
                // own click, so tapping it calls onStarClick instead of opening the chat.
                TextButton(onClick = onStarClick) { Text(if (isContactSaved) "★" else "☆") }
                if (conversation.unreadCount > 0) Badge { Text(conversation.unreadCount.toString()) }
            }
            // Any non-null draft replaces the last message preview and is formatted with
            // chats_draft_prefix. When draftText is null, lastMessage shows.
            Text(
                draftText?.let { stringResource(R.string.chats_draft_prefix, it) } ?: conversation.lastMessage,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // Only non-archived threads count, and a null cardThreads gives an empty list that
            // hides the section. For example, three such threads show a count button with 3, and
            // expanding lists three rows and then the manage button.
            val threads = cardThreads?.nonArchived.orEmpty()
            if (threads.isNotEmpty()) {
                TextButton(onClick = onToggleExpand) { Text(stringResource(R.string.chats_threads_count, threads.size)) }
                // The caller owns the expanded state. onToggleExpand only reports the tap, and the
                // list opens once the caller passes isExpanded as true. Each thread row shows
                // displayTitle, or preview when the title is null.
                if (isExpanded) {
                    threads.forEach { row ->
                        TextButton(onClick = { onThreadClick(row.threadIdHex) }) { Text(row.displayTitle ?: row.preview, maxLines = 1) }
                    }
                    TextButton(onClick = onManageClick) { Text(stringResource(R.string.chats_manage_threads)) }
                }
            }
        }
    }
}

/** The long-press menu of a conversation row. */
@Composable
internal fun ConversationContextMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    isContactSaved: Boolean,
    onPin: () -> Unit,
    onMute: () -> Unit,
    onMarkAsUnread: () -> Unit,
    onDelete: () -> Unit,
    onViewPeerDetails: () -> Unit,
    onBlock: () -> Unit,
) {
    // The caller controls visibility entirely through expanded and onDismissRequest. The items do
    // not close the menu themselves, so each callback must clear expanded if the menu should
    // close.
    DropdownMenu(expanded = expanded, onDismissRequest = onDismissRequest) {
        DropdownMenuItem(text = { Text(stringResource(R.string.chats_pin)) }, onClick = onPin)
        DropdownMenuItem(text = { Text(stringResource(R.string.chats_mute)) }, onClick = onMute)
        // Pin and mute above use inline labels. This item and the three below take fixed text and
        // icon lambdas.
        DropdownMenuItem(
            text = `ComposableSingletons$ChatsScreenKt`.`lambda$1166358417`,
            onClick = onMarkAsUnread,
            leadingIcon = `ComposableSingletons$ChatsScreenKt`.`lambda$-1153460242`,
        )
        DropdownMenuItem(
            text = `ComposableSingletons$ChatsScreenKt`.`lambda$2118190256`,
            onClick = onViewPeerDetails,
            leadingIcon = `ComposableSingletons$ChatsScreenKt`.`lambda$-201628403`,
        )
        DropdownMenuItem(
            text = `ComposableSingletons$ChatsScreenKt`.`lambda$-1224945201`,
            onClick = onDelete,
            leadingIcon = `ComposableSingletons$ChatsScreenKt`.`lambda$750203436`,
        )
        DropdownMenuItem(
            text = `ComposableSingletons$ChatsScreenKt`.`lambda$-273113362`,
            onClick = onBlock,
            leadingIcon = `ComposableSingletons$ChatsScreenKt`.`lambda$1702035275`,
        )
    }
}
