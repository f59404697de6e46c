package network.columba.app.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import network.columba.app.data.model.EnrichedContact
import network.columba.app.viewmodel.ContactsViewModel
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel

/** Compiled item content of the contacts list: one [ContactListItemWithMenu] per contact. */
class ContactsItemContent<T>(
    val items: List<T>,
    val timestampTick: Long,
    val onStartChat: (String, String) -> Unit,
    val onContactClick: (String, String) -> Unit,
    val effectivePendingSharedText: String?,
    val hasPendingSharedImages: Boolean,
    val sharedTextViewModel: SharedTextViewModel,
    val sharedImageViewModel: SharedImageViewModel,
    val viewModel: ContactsViewModel,
    val onViewPeerDetails: (String) -> Unit,
    val pendingContactToShow: MutableState<EnrichedContact?>,
    val showPendingContactSheet: MutableState<Boolean>,
    val editNicknameContactHash: MutableState<String?>,
    val editNicknameCurrentValue: MutableState<String?>,
    val showEditNicknameDialog: MutableState<Boolean>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Runs for one row. Items must hold EnrichedContact, because the row content casts without
     * checking.
     */
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        sourceInformation(composer, "CN(it)178@8834L22:LazyDsl.kt#428nma")
        var dirty = changed
        // If the caller left these bits at zero, ask the composer and record 4 when the scope
        // changed and 2 when it did not.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
        }
        // The index gets the same treatment: 32 when it changed, 16 when it did not.
        if ((changed and 48) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skip the row when neither the scope nor the index changed
        if (composer.shouldExecute((dirty and 147) != 146, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(
                    802480018,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)",
                )
            }
            // Throws ClassCastException if the element is not an EnrichedContact.
            val contact = items[index] as EnrichedContact
            // Every path through this branch must reach endReplaceGroup below, or the group stack
            // is left unbalanced.
            composer.startReplaceGroup(1750162283)
            sourceInformation(
                composer,
                "CN(contact)*655@36538L1530,675@38124L48,676@38231L305,681@38594L46,682@38693L52,652@36337L2447:ContactsScreen.kt#lhulkf",
            )
            // The tick is read fresh on each run and handed to the row unchanged.
            val currentTimestamp = timestampTick
            val onStartChat = this.onStartChat
            val onContactClick = this.onContactClick
            // The five remembered actions below are read in a fixed order. Slots are positional,
            // so reordering or conditionally skipping one hands a stored value to the wrong
            // action.
            sourceInformationMarkerStart(composer, 333557027, "CC(remember):ContactsScreen.kt#9igjgp")
            // This uses `or`, not `||`, so every changed check runs each time, since each one
            // keeps its own stored comparison value.
            val invalidStartChat =
                (composer.changedInstance(contact) or
                    composer.changed(effectivePendingSharedText)) or
                    composer.changed(hasPendingSharedImages) or
                    composer.changedInstance(sharedTextViewModel) or
                    composer.changedInstance(sharedImageViewModel) or
                    composer.changed(onStartChat) or
                    composer.changed(onContactClick)
            val onStartChatAction =
                composer.rememberedValue().let {
                    // Empty marks a slot that was never written, as on the row's first
                    // composition.
                    if (invalidStartChat || it == Composer.Companion.Empty) {
                        val value = ContactStartChatAction(
                            contact = contact,
                            effectiveSharedText = effectivePendingSharedText,
                            hasPendingImages = hasPendingSharedImages,
                            sharedTextViewModel = sharedTextViewModel,
                            sharedImageViewModel = sharedImageViewModel,
                            onStartChat = onStartChat,
                            onContactClick = onContactClick,
                            pendingContactToShow = pendingContactToShow,
                            showPendingContactSheet = showPendingContactSheet,
                        )
                        composer.updateRememberedValue(value)
                        value
                    } else {
                        it
                    }
                } as Function0<Unit>
            sourceInformationMarkerEnd(composer)
            // The view model is compared by instance, so a different instance rebuilds the action.
            val contactsViewModel = viewModel
            sourceInformationMarkerStart(composer, 333606297, "CC(remember):ContactsScreen.kt#9igjgp")
            val invalidViewModelAction =
                composer.changedInstance(contactsViewModel) or composer.changedInstance(contact)
            val viewModelAction =
                composer.rememberedValue().let {
                    if (invalidViewModelAction || it == Composer.Companion.Empty) {
                        val value = ContactViewModelAction(contactsViewModel, contact)
                        composer.updateRememberedValue(value)
                        value
                    } else {
                        it
                    }
                } as Function0<Unit>
            sourceInformationMarkerEnd(composer)
            sourceInformationMarkerStart(composer, 333609978, "CC(remember):ContactsScreen.kt#9igjgp")
            // Only a different contact rebuilds this action. The MutableState holders it writes
            // are the ones from the composition that built it.
            val invalidEditNickname = composer.changedInstance(contact)
            val editNicknameAction =
                composer.rememberedValue().let {
                    if (invalidEditNickname || it == Composer.Companion.Empty) {
                        val value = ContactEditNicknameAction(
                            contact = contact,
                            editNicknameContactHash = editNicknameContactHash,
                            editNicknameCurrentValue = editNicknameCurrentValue,
                            showEditNicknameDialog = showEditNicknameDialog,
                        )
                        composer.updateRememberedValue(value)
                        value
                    } else {
                        it
                    }
                } as Function0<Unit>
            sourceInformationMarkerEnd(composer)
            val onViewPeerDetails = this.onViewPeerDetails
            sourceInformationMarkerStart(composer, 333621335, "CC(remember):ContactsScreen.kt#9igjgp")
            // A new onViewPeerDetails lambda or contact rebuilds the action; otherwise the earlier
            // one is reused.
            val invalidPeerDetails =
                composer.changed(onViewPeerDetails) or composer.changedInstance(contact)
            val peerDetailsAction =
                composer.rememberedValue().let {
                    if (invalidPeerDetails || it == Composer.Companion.Empty) {
                        val value = ContactPeerDetailsAction(onViewPeerDetails, contact)
                        composer.updateRememberedValue(value)
                        value
                    } else {
                        it
                    }
                } as Function0<Unit>
            sourceInformationMarkerEnd(composer)
            // As above, a different view model instance or contact rebuilds this action.
            val contactsViewModelTwo = viewModel
            sourceInformationMarkerStart(composer, 333624509, "CC(remember):ContactsScreen.kt#9igjgp")
            val invalidViewModelActionTwo =
                composer.changedInstance(contactsViewModelTwo) or composer.changedInstance(contact)
            val viewModelActionTwo =
                composer.rememberedValue().let {
                    if (invalidViewModelActionTwo || it == Composer.Companion.Empty) {
                        val value = ContactViewModelActionTwo(contactsViewModelTwo, contact)
                        composer.updateRememberedValue(value)
                        value
                    } else {
                        it
                    }
                } as Function0<Unit>
            sourceInformationMarkerEnd(composer)
            // With composerChanged at 0, the row itself checks every argument for changes.
            ContactListItemWithMenu(
                contact = contact,
                currentTimestamp = currentTimestamp,
                onStartChat = onStartChatAction,
                onContactClick = viewModelAction,
                onEditNickname = editNicknameAction,
                onViewPeerDetails = peerDetailsAction,
                onToggleFavorite = viewModelActionTwo,
                composer = composer,
                composerChanged = 0,
            )
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing changed, so the row keeps what it composed last time.
            composer.skipToGroupEnd()
        }
    }
}
