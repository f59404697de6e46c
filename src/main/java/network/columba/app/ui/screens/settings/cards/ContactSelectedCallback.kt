package network.columba.app.ui.screens.settings.cards

import network.columba.app.data.model.EnrichedContact

/**
 * Per-row callback of the group host picker that reports the row's contact as selected.
 */
private class ContactSelectedCallback(
    private val onContactSelected: (EnrichedContact) -> Unit,
    private val contact: EnrichedContact,
) : () -> Unit {
    /**
     * Each instance is bound to one contact, so only that row's contact is reported.
     */
    override fun invoke() = onContactSelected(contact)
}
