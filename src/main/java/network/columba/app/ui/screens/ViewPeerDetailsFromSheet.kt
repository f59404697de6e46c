/*
 * When invoked, hands the contact's destination hash to the supplied peer-details callback.
 */
package network.columba.app.ui.screens

import network.columba.app.data.model.EnrichedContact

internal class ViewPeerDetailsFromSheet(
    private val onViewPeerDetails: (String) -> Unit,
    private val contact: EnrichedContact,
) : () -> Unit {
    override fun invoke() {
        onViewPeerDetails(contact.destinationHash)
    }
}
