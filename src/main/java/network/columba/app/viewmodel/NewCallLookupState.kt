/*
 * Holds the states of a new-call lookup as a sealed set, so a when over them must handle every
 * case; only some states carry the destination hash.
 */
package network.columba.app.viewmodel

import network.columba.app.data.repository.Announce

/**
 * Result of resolving the user's call input into a telephony destination and its announce.
 */
sealed interface NewCallLookupState {
    data object Idle : NewCallLookupState

    data object Searching : NewCallLookupState

    data class RequestingNetwork(val telephonyDestinationHash: String) : NewCallLookupState

    data class InvalidInput(
        val reason: NewCallInvalidReason,
    ) : NewCallLookupState

    /**
     * The announce is nullable, so a destination can count as resolved without any announce.
     */
    data class Resolved(
        val telephonyDestinationHash: String,
        val announce: Announce?,
    ) : NewCallLookupState

    data class NetworkRequestFailed(
        val telephonyDestinationHash: String,
        val message: String?,
    ) : NewCallLookupState
}
