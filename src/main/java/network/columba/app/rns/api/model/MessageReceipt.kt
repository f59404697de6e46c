package network.columba.app.rns.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents a receipt confirming a message was sent.
 *
 * @property messageHash Hash of the sent message
 * @property timestamp Timestamp when the message was sent
 * @property destinationHash Destination hash the message was sent to
 */
@Parcelize
data class MessageReceipt(
    val messageHash: ByteArray,
    val timestamp: Long,
    val destinationHash: ByteArray,
) : Parcelable
