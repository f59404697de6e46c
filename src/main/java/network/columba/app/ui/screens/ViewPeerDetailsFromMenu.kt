/*
 * Passes this contact's destination hash to the peer-details callback when the action is invoked.
 */
package network.columba.app.ui.screens

import network.columba.app.data.model.EnrichedContact

internal class ViewPeerDetailsFromMenu(
    private val onViewPeerDetails: (String) -> Unit,
    private val contact: EnrichedContact,
) : () -> Unit {
    override fun invoke() {
        onViewPeerDetails(contact.destinationHash)
    }
}
