/*
 * Treats a delivery status as verified proof only when it equals DELIVERED.
 */
package network.columba.app.rns.host.persistence

import network.columba.app.rns.api.model.DeliveryStatus

internal object PeerActivityPolicy {
    fun isVerifiedDeliveryProof(status: DeliveryStatus): Boolean = status == DeliveryStatus.DELIVERED
}
