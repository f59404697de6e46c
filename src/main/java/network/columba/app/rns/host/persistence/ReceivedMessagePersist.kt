package network.columba.app.rns.host.persistence

/**
 * Result of persisting an inbound message.
 */
sealed interface ReceivedMessagePersist {
    /** Inbound was stored. */
    data class Inserted(
        val identityHash: String,
        val messageId: String,
        val peerHash: String,
        val peerName: String,
        val preview: String,
        val threadIdHex: String?,
        val isSavedPeer: Boolean,
    ) : ReceivedMessagePersist

    /** Duplicate detected (already persisted). */
    data object Duplicate : ReceivedMessagePersist

    /** Dropped before insert. */
    data object Dropped : ReceivedMessagePersist
}
