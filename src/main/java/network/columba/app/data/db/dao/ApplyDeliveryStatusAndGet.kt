package network.columba.app.data.db.dao

import androidx.room.util.performInTransactionSuspending
import network.columba.app.data.db.entity.MessageEntity

// Runs the interface's default implementation inside a database transaction.
override suspend fun applyDeliveryStatusAndGet(
    messageId: String,
    identityHash: String,
    status: String,
    deliveryMethod: String,
): MessageEntity? = performInTransactionSuspending(__db) {
    // The read and write share one transaction, so a failure rolls back the status change.
    super.applyDeliveryStatusAndGet(messageId, identityHash, status, deliveryMethod)
}
