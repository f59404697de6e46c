package network.columba.app.rns.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a delivery status update for a message.
 */
@Parcelize
data class DeliveryStatusUpdate(
    val messageHash: String,
    val status: DeliveryStatus,
    val timestamp: Long,
    val originatingIdentityHash: String? = null,
) : Parcelable
