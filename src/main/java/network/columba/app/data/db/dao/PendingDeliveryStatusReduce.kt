/*
 * Forwards one delivery status update to reduce on PendingDeliveryStatusDao_Impl, passing every
 * argument by name unchanged; deliveryMethod is non-null here.
 */
package network.columba.app.data.db.dao

internal suspend fun PendingDeliveryStatusDao_Impl.reduceDeliveryStatus(
    identityHash: String,
    messageHash: String,
    status: String,
    deliveryMethod: String,
    updatedAt: Long,
) {
    reduce(
        identityHash = identityHash,
        messageHash = messageHash,
        status = status,
        deliveryMethod = deliveryMethod,
        updatedAt = updatedAt,
    )
}
