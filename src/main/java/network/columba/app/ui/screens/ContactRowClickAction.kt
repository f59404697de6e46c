/*
 * Decides what tapping a contact row does, as a no-argument callback that holds the contact, any
 * pending shared text or images, and the screen state it updates. A contact that is pending or
 * unresolved opens an options sheet. Any other contact opens normally when nothing is being
 * shared. When something is being shared, it is assigned to this contact and a chat is then
 * started.
 */
package network.columba.app.ui.screens

import androidx.compose.runtime.MutableState
import network.columba.app.data.db.entity.ContactStatus
import network.columba.app.data.model.EnrichedContact
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel

private class ContactRowClickAction(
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
        // Status is checked before forwarding mode, so a pending or unresolved contact opens the
        // sheet even while shared text or images are waiting.
        if (contact.status == ContactStatus.PENDING_IDENTITY ||
            contact.status == ContactStatus.UNRESOLVED
        ) {
            // Pending or unresolved contact - show bottom sheet with options
            pendingContactToShow.value = contact
            showPendingContactSheet.value = true
        } else if (effectivePendingSharedText.isNullOrBlank() && !hasPendingSharedImages) {
            // Normal contact click - only if not in forwarding mode
            onContactClick(contact.destinationHash, contact.displayName)
        } else {
            // Active contact and in forwarding mode - assign message to this contact
            if (!effectivePendingSharedText.isNullOrBlank()) {
                // Text and images are assigned separately, so both can go to the same contact
                // together, and blank text is skipped.
                sharedTextViewModel.assignToDestination(contact.destinationHash)
            }
            if (hasPendingSharedImages) {
                sharedImageViewModel.assignToDestination(contact.destinationHash)
            }
            onStartChat(contact.destinationHash, contact.displayName)
        }
    }
}
