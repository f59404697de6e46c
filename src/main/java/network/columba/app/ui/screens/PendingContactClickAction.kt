package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.data.db.entity.ContactStatus
import network.columba.app.data.model.EnrichedContact
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel

/**
 * Handles a tap on a contact. For a contact whose identity is not yet resolved (PENDING_IDENTITY
 * or UNRESOLVED status), shows the pending-contact bottom sheet instead of navigating to a chat.
 *
 * If there is pending shared text or images, assigns them to the contact's destination hash,
 * then fires [onStartChat]; otherwise fires [onContactClick].
 */
internal class PendingContactClickAction(
    private val contact: EnrichedContact,
    private val effectivePendingSharedText: String?,
    private val hasPendingSharedImages: Boolean,
    private val sharedTextViewModel: SharedTextViewModel,
    private val sharedImageViewModel: SharedImageViewModel,
    private val onStartChat: (String, String) -> Unit,
    private val onContactClick: (String, String) -> Unit,
    private val pendingContactToShow: MutableState<EnrichedContact?>,
    private val showPendingContactSheet: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Unresolved identities are checked first, so shared text or images are never assigned and
        // no chat opens for them.
        if (contact.status == ContactStatus.PENDING_IDENTITY || contact.status == ContactStatus.UNRESOLVED) {
            pendingContactToShow.value = contact
            showPendingContactSheet.value = true
        } else if (!effectivePendingSharedText.isNullOrBlank() || hasPendingSharedImages) {
            // Blank text counts as no text and is not assigned.
            if (!effectivePendingSharedText.isNullOrBlank()) {
                sharedTextViewModel.assignToDestination(contact.destinationHash)
            }
            // Text and images are assigned independently, so both can go to the same destination.
            if (hasPendingSharedImages) {
                sharedImageViewModel.assignToDestination(contact.destinationHash)
            }
            // Assignment runs before this navigation callback.
            onStartChat(contact.destinationHash, contact.displayName)
        } else {
            onContactClick(contact.destinationHash, contact.displayName)
        }
    }
}
