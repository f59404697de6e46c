package network.columba.app.data.db.dao

import androidx.room.Dao
import androidx.room.Transaction
import network.columba.app.data.db.entity.PendingDeliveryStatusEntity

/**
 * Room DAO for delivery statuses that arrive before their message is stored. Statuses only move
 * forward: a later report of a lower rank (see [rank]) does not replace a higher one.
 */
@Dao
interface PendingDeliveryStatusDao {
    suspend fun insertIgnore(entity: PendingDeliveryStatusEntity): Long

    suspend fun get(identityHash: String, messageHash: String): PendingDeliveryStatusEntity?

    suspend fun update(identityHash: String, messageHash: String, status: String, deliveryMethod: String?, updatedAt: Long)

    suspend fun delete(identityHash: String, messageHash: String)

    suspend fun deleteOlderThan(cutoff: Long)

    /** Merges a status report into the pending row, keeping the most advanced status. */
    @Transaction
    suspend fun reduce(identityHash: String, messageHash: String, status: String, deliveryMethod: String?, updatedAt: Long) {
        val entity = PendingDeliveryStatusEntity(identityHash, messageHash, status, deliveryMethod, updatedAt)
        if (insertIgnore(entity) != -1L) return
        val existing = get(identityHash, messageHash) ?: return
        if (rank(status) >= rank(existing.status)) {
            update(identityHash, messageHash, status, deliveryMethod ?: existing.deliveryMethod, maxOf(updatedAt, existing.updatedAt))
        }
    }

    /** Consumes the pending status of a message, if any. */
    @Transaction
    suspend fun take(identityHash: String, messageHash: String): PendingDeliveryStatusEntity? =
        get(identityHash, messageHash)?.also { delete(identityHash, messageHash) }

    companion object {
        fun rank(status: String): Int = when (status) {
            "pending" -> 0
            "sent" -> 1
            "delivered" -> 2
            "failed" -> 3
            else -> 0
        }
    }
}
