/*
 * Records an announce's raw bytes, hop count, receiving interface and retransmission counters,
 * with equality keyed on destination hash alone.
 */
package network.reticulum.transport

/**
 * Entry in the announce table for retransmission tracking.
 */
data class AnnounceEntry(
    val destinationHash: ByteArray,
    val timestamp: Long,
    var retransmits: Int,
    var retransmitTimeout: Long,
    val raw: ByteArray,
    val hops: Int,
    val receivingInterfaceHash: ByteArray,
    var localRebroadcasts: Int
) {
    /**
     * Compares array contents, not references, so two entries with the same destination hash are
     * equal even when every other field differs, consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnnounceEntry) return false
        return destinationHash.contentEquals(other.destinationHash)
    }

    override fun hashCode(): Int = destinationHash.contentHashCode()
}
