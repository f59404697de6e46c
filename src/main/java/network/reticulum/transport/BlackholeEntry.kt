/*
 * Holds a blocked source, an optional expiry and an optional reason. Equality and hashing are
 * overridden so the source bytes are compared by content rather than by array reference.
 */
package network.reticulum.transport

/**
 * Entry in the blackhole list.
 */
data class BlackholeEntry(
    val source: ByteArray,
    val until: Long?,
    val reason: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlackholeEntry) return false
        return source.contentEquals(other.source) &&
            until == other.until &&
            reason == other.reason
    }

    override fun hashCode(): Int {
        var result = source.contentHashCode()
        // A null expiry or reason adds 0 to the hash.
        result = 31 * result + (until?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }
}
