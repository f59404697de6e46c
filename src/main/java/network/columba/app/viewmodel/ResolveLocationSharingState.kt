package network.columba.app.viewmodel

import network.columba.app.data.model.EnrichedContact
import network.columba.app.service.SharingSession
import network.columba.app.ui.model.LocationSharingState

/**
 * Resolves the location sharing state of a conversation.
 *
 * Combines "I am sharing with them" (from active sessions) and "they are sharing with me"
 * (from contact state) into a single enum value.
 *
 * @param sessions Active outgoing location sharing sessions
 * @param currentHash Destination hash of the current conversation/contact
 * @param allContacts All enriched contacts
 * @return The resolved [LocationSharingState]
 */
internal fun resolveLocationSharingState(
    sessions: List<SharingSession>,
    currentHash: String?,
    allContacts: List<EnrichedContact>,
): LocationSharingState {
    // Without a hash there is nothing to match against, so no sharing state is reported.
    if (currentHash == null) return LocationSharingState.NONE

    val weShareWithThem = sessions.any { it.destinationHash == currentHash }
    val contact = allContacts.find { it.destinationHash == currentHash }
    // An unknown contact and a null flag both count as not sharing with us.
    val theyShareWithUs = contact?.isReceivingLocationFrom == true

    // MUTUAL must be tested first, or the one-way branches would also match when both sides share.
    return when {
        weShareWithThem && theyShareWithUs -> LocationSharingState.MUTUAL
        weShareWithThem -> LocationSharingState.SHARING_WITH_THEM
        theyShareWithUs -> LocationSharingState.THEY_SHARE_WITH_ME
        else -> LocationSharingState.NONE
    }
}
