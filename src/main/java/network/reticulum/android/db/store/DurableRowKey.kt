package network.reticulum.android.db.store

import network.reticulum.common.ByteArrayKey

/**
 * Identity of one destination-keyed durable row, used to coalesce queued writes in a [DurableWriteState].
 * Keyed on (namespace, destination-hash).
 * `equals`/`hashCode` are structural so this key deduplicates under map lookup.
 */
class DurableRowKey(val namespace: String, val destHash: ByteArrayKey) {
    override fun equals(other: Any?): Boolean {
        if (other !is DurableRowKey) {
            return false
        }
        return namespace == other.namespace && destHash == other.destHash
    }

    /**
     * Built from the same two fields that equals compares, so equal keys always hash alike.
     * Namespace hash 2 and destHash hash 5 give 67.
     */
    override fun hashCode(): Int = 31 * namespace.hashCode() + destHash.hashCode()
    override fun toString(): String = "$namespace:$destHash"
}
