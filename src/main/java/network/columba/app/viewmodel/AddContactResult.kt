/*
 * Represents four add-contact outcomes as a sealed hierarchy, so a `when` over it can be
 * exhaustive; only Error and AlreadyExists carry data.
 */
package network.columba.app.viewmodel

import network.columba.app.data.model.EnrichedContact

sealed class AddContactResult {
    object Success : AddContactResult()

    data class Error(
        val reason: AddContactErrorReason,
        val detail: UiMessage? = null,
    ) : AddContactResult()

    data class AlreadyExists(
        val existingContact: EnrichedContact,
    ) : AddContactResult()

    object PendingIdentity : AddContactResult()
}
