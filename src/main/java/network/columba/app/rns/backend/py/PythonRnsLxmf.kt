/*
 * Maps a polled message's representation and state to a poll action and a transfer phase for the
 * outgoing progress loop.
 */
package network.columba.app.rns.backend.py

import network.columba.app.rns.api.model.TransferPhase

/**
 * Representation 2 publishes progress, representation 1 stops polling; otherwise states
 * 4, 8, 253, 254 and 255 stop polling and any other state keeps waiting.
 */
fun outgoingTransferPollAction(
    representation: Int?,
    state: Int,
): OutgoingTransferPollAction =
    when {
        representation == 2 -> OutgoingTransferPollAction.PUBLISH
        representation == 1 -> OutgoingTransferPollAction.STOP
        // Representation is checked first, so a stop state with representation 2 still publishes.
        state in setOf(4, 8, 253, 254, 255) -> OutgoingTransferPollAction.STOP
        else -> OutgoingTransferPollAction.WAIT
    }

/**
 * Only state 2 counts as transferring, and every other state maps to preparing.
 */
fun outgoingTransferPhase(state: Int): TransferPhase =
    if (state == 2) TransferPhase.TRANSFERRING else TransferPhase.PREPARING
