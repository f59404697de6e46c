package network.columba.app.data.db.entity

import androidx.room.Entity

/** Row of "pending_delivery_status": a delivery status that arrived before its message row. */
@Entity(tableName = "pending_delivery_status", primaryKeys = ["identityHash", "messageHash"])
data class PendingDeliveryStatusEntity(
    val identityHash: String,
    val messageHash: String,
    val status: String,
    val deliveryMethod: String? = null,
    val updatedAt: Long,
)
