/*
 * Builds one row of the contacts lazy list. ItemContent reads the contact at the given index and
 * wraps the callbacks, view models and dialog state holders held by the class into five action
 * objects cached with remember. It then passes those actions and timestampTick to
 * ContactListItemWithMenu.
 */
package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import network.columba.app.data.model.EnrichedContact
import network.columba.app.viewmodel.ContactsViewModel
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel

/**
 * itemContent lambda for the contacts LazyColumn.
 *
 * Each row's action objects are kept with [remember], keyed on the values they capture,
 * so they are only re-created when one of those values changes.
 */
internal class ContactsItemContent(
    private val items: List<Any>,
    private val timestampTick: Long,
    private val onStartChat: (String, String) -> Unit,
    private val onContactClick: (String, String) -> Unit,
    private val effectivePendingSharedText: String?,
    private val hasPendingSharedImages: Boolean,
    private val sharedTextViewModel: SharedTextViewModel,
    private val sharedImageViewModel: SharedImageViewModel,
    private val viewModel: ContactsViewModel,
    private val onViewPeerDetails: (String) -> Unit,
    private val pendingContactToShow: MutableState<EnrichedContact?>,
    private val showPendingContactSheet: MutableState<Boolean>,
    private val editNicknameContactHash: MutableState<String?>,
    private val editNicknameCurrentValue: MutableState<String?>,
    private val showEditNicknameDialog: MutableState<Boolean>,
) {
    @Composable
    fun ItemContent(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Every index passed here must point at an EnrichedContact, because any other element in
        // items makes this cast throw ClassCastException.
        val item = items[index] as EnrichedContact

        // Keyed on every captured value except the two pending-contact state holders, so a change
        // in effectivePendingSharedText or hasPendingSharedImages builds a new action that holds
        // the current share state.
        val startChatAction =
            remember(
                item,
                effectivePendingSharedText,
                hasPendingSharedImages,
                sharedTextViewModel,
                sharedImageViewModel,
                onStartChat,
                onContactClick,
            ) {
                PendingContactClickAction(
                    item,
                    effectivePendingSharedText,
                    hasPendingSharedImages,
                    sharedTextViewModel,
                    sharedImageViewModel,
                    onStartChat,
                    onContactClick,
                    pendingContactToShow,
                    showPendingContactSheet,
                )
            }
        // Rebuilt only when the item or the viewModel instance changes, so a new EnrichedContact
        // for the same contact still produces a new action.
        val openConversationAction = remember(item, viewModel) { TogglePinAction(viewModel, item) }
        // Keyed only on item, while the four nickname-dialog state holders are taken from the
        // class fields.
        val editNicknameAction =
            remember(item) {
                EditNicknameFromMenu(item, editNicknameContactHash, editNicknameCurrentValue, showEditNicknameDialog)
            }
        val viewPeerDetailsAction = remember(item, onViewPeerDetails) { ViewPeerDetailsFromMenu(onViewPeerDetails, item) }
        val removeContactAction = remember(item, viewModel) { DeleteContactAction(viewModel, item) }

        // No action is keyed on timestampTick, so a tick recomposes the row without rebuilding any
        // remembered action.
        ContactListItemWithMenu(
            item,
            timestampTick,
            startChatAction,
            openConversationAction,
            editNicknameAction,
            viewPeerDetailsAction,
            removeContactAction,
        )
    }

}
