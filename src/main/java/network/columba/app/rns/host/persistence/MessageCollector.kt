/*
 * Handles each received message: stores it, notifies only on a fresh insert, then records incoming
 * activity for the sender.
 */
package network.columba.app.rns.host.persistence

import kotlinx.coroutines.flow.FlowCollector
import network.columba.app.rns.api.model.ReceivedMessage

internal class MessageCollector(
    private val owner: PeerActivityCollector,
) : FlowCollector<ReceivedMessage> {
    override suspend fun emit(value: ReceivedMessage) {
        val persistedResult = owner.persistence.persistReceivedMessage(value)
        // Only newly inserted messages trigger a notification
        if (persistedResult is ReceivedMessagePersist.Inserted) {
            owner.notifier.notifyReceivedMessage(persistedResult)
        }
        // This runs whatever the persist result is, so a repeated message still updates activity,
        // keyed by the hex source hash and current time.
        owner.persistence.persistIncomingMessageActivity(
            value.messageHash,
            owner.toHex(value.sourceHash),
            value.deliveryMethod,
            owner.now(),
        )
    }
}
