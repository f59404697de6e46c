/*
 * Renders one row of the conversation list as a card with a long-press context menu stacked in the
 * same Box. Per-peer values are looked up by peerHash in the caller's shared State holders
 * (drafts, expanded cards) and in flows from ChatsViewModel (saved-contact flag, card threads).
 * User actions go back out in three ways: ChatsViewModel calls, writes to the caller's
 * MutableState holders (thread sheet, selected conversation, delete and block dialog flags), or
 * the navigation callbacks. Every menu action first closes the local menu flag, then acts.
 */
package network.columba.app.ui.screens

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import network.columba.app.data.repository.Conversation
import network.columba.app.viewmodel.ChatsViewModel
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel
import network.columba.app.viewmodel.setCardExpanded

/**
 * Composable content for a single conversation item in the chat list.
 */
@Composable
internal fun LazyItemScope.ConversationItemContent(
    items: List<Conversation>,
    index: Int,
    viewModel: ChatsViewModel,
    draftsMap: State<Map<String, String>>,
    threadsEnabledState: State<Boolean>,
    expandedCards: State<Set<String>>,
    onChatClick: (String, String?) -> Unit,
    pendingSharedText: State<String?>,
    sharedTextViewModel: SharedTextViewModel,
    pendingSharedImages: State<List<Uri>?>,
    sharedImageViewModel: SharedImageViewModel,
    onThreadClick: (String, String, String) -> Unit,
    context: Context,
    onViewPeerDetails: (String) -> Unit,
    threadSheetConversation: MutableState<Conversation?>,
    selectedConversation: MutableState<Conversation?>,
    showDeleteDialog: MutableState<Boolean>,
    showBlockDialog: MutableState<Boolean>,
) {
    // The caller must pass an index inside items, or this lookup throws.
    val conversation = items[index]
    val haptic = LocalHapticFeedback.current
    // The menu flag belongs to this row only, so opening one row's menu leaves the others closed.
    var isMenuExpanded by remember { mutableStateOf(false) }
    val isContactSaved by viewModel.isContactSaved(conversation.peerHash).collectAsState()
    // Null when the map holds no draft for this peer.
    val draft = draftsMap.value[conversation.peerHash]
    // Only subscribe to this peer's threads when threads are enabled
    val threadsEnabled = threadsEnabledState.value
    // The collectAsState call sits inside the branch, so turning threads off drops this row's
    // subscription and the card receives null instead of a thread list.
    val cardThreads = if (threadsEnabled) {
        viewModel.cardThreads(conversation.peerHash).collectAsState().value
    } else {
        null
    }
    // Expansion is tracked in the shared set by peerHash, so it survives this row being recomposed
    // or rebuilt.
    val isExpanded = conversation.peerHash in expandedCards.value
    Box(modifier = Modifier.fillMaxWidth()) {
        ConversationCard(
            conversation = conversation,
            isContactSaved = isContactSaved,
            draftText = draft,
            onChatClick =
                remember(
                    sharedTextViewModel,
                    conversation,
                    onChatClick,
                    pendingSharedText,
                    sharedImageViewModel,
                    pendingSharedImages,
                ) {
                    {
                        // Only consume shared text if there is any pending
                        if (pendingSharedText.value != null) {
                            // Pending shared text and images are consumed on this click, before
                            // onChatClick runs; when nothing is pending, the null checks skip the
                            // consume calls.
                            sharedTextViewModel.consumeText()
                        }
                        // Only consume shared images if there are any pending
                        if (pendingSharedImages.value != null) {
                            sharedImageViewModel.consumeImages()
                        }
                        // Navigation from the card passes the peer hash with null as the second
                        // argument.
                        onChatClick(conversation.peerHash, null)
                    }
                },
            onLongPress =
                remember(haptic) {
                    {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        // The long press only opens the menu; each action then closes it again.
                        isMenuExpanded = true
                    }
                },
            onStarClick =
                remember(viewModel, isContactSaved, conversation) {
                    {
                        isMenuExpanded = false
                        // The branch reads the isContactSaved value captured when the lambda was
                        // built, which is why isContactSaved is a remember key; a saved contact is
                        // removed, an unsaved one is saved.
                        if (isContactSaved) {
                            viewModel.removeFromContacts(conversation.peerHash)
                        } else {
                            viewModel.saveToContacts(conversation)
                        }
                    }
                },
            cardThreads = cardThreads,
            isExpanded = isExpanded,
            onToggleExpand =
                remember(viewModel, conversation, isExpanded) {
                    {
                        // The lambda captures !isExpanded as a fixed value, so isExpanded must
                        // stay a remember key; without it, every tap would send the same value and
                        // the card could never toggle back.
                        viewModel.setCardExpanded(conversation.peerHash, !isExpanded)
                    }
                },
            onThreadClick =
                remember(onThreadClick, conversation) {
                    { threadId ->
                        onThreadClick(conversation.peerHash, conversation.peerName, threadId)
                    }
                },
            onManageClick = remember(conversation) {
                { threadSheetConversation.value = conversation }
            },
        )

        // Placing the menu as a sibling of the card inside the Box lets it anchor to this row.
        ConversationContextMenu(
            expanded = isMenuExpanded,
            onDismissRequest = remember { { isMenuExpanded = false } },
            isContactSaved = isContactSaved,
            onPin =
                remember(viewModel, conversation) {
                    {
                        isMenuExpanded = false
                        viewModel.togglePinned(conversation.peerHash)
                    }
                },
            onMute =
                remember(viewModel, conversation) {
                    {
                        isMenuExpanded = false
                        viewModel.toggleMuted(conversation.peerHash)
                    }
                },
            onMarkAsUnread =
                remember(viewModel, conversation, context) {
                    {
                        isMenuExpanded = false
                        // Unlike the other view model calls, marking as unread also passes the
                        // Context.
                        viewModel.markAsUnread(conversation.peerHash, context)
                    }
                },
            onDelete =
                remember(conversation) {
                    {
                        isMenuExpanded = false
                        // Delete is not performed here: the conversation is stored and the dialog
                        // flag is raised, so the caller's dialog decides what happens to it.
                        selectedConversation.value = conversation
                        showDeleteDialog.value = true
                    }
                },
            onViewPeerDetails =
                remember(onViewPeerDetails, conversation) {
                    {
                        isMenuExpanded = false
                        // The peer-details callback receives only the peer hash.
                        onViewPeerDetails(conversation.peerHash)
                    }
                },
            onBlock =
                remember(conversation) {
                    {
                        isMenuExpanded = false
                        selectedConversation.value = conversation
                        // Block works like delete, sharing the same selectedConversation holder
                        // but raising its own dialog flag.
                        showBlockDialog.value = true
                    }
                },
        )
    }
}
