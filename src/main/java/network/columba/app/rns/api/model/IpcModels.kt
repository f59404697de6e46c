package network.columba.app.rns.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Result of sending a single packet. */
@Parcelize
data class PacketReceipt(
    val packetHash: ByteArray,
    val delivered: Boolean,
    val sentAt: Long,
) : Parcelable

/** A packet that arrived for a local destination. */
@Parcelize
data class ReceivedPacket(
    val destinationHash: ByteArray,
    val data: ByteArray,
    val packetType: PacketType,
    val hops: Int,
    val timestamp: Long,
    val linkId: String? = null,
) : Parcelable

/** A link to a remote destination; [id] is the handle the backend hands out. */
@Parcelize
data class Link(
    val id: String,
    val destination: Destination,
    val status: LinkStatus,
    val establishedAt: Long,
    val rttSeconds: Double?,
) : Parcelable

/** A change in a link's state. */
@Parcelize
data class LinkEvent(
    val linkId: String,
    val destinationHash: String,
    val status: LinkStatus,
    val timestamp: Long,
    val reason: String? = null,
) : Parcelable

/** Speed figures of the path to a destination, measured over a probe link. */
@Parcelize
data class LinkSpeedProbeResult(
    val status: String,
    val hops: Int? = null,
    val nextHopBitrateBps: Long? = null,
    val establishmentRateBps: Long? = null,
    val expectedRateBps: Long? = null,
    val rttSeconds: Double? = null,
    val linkMtu: Int? = null,
    val deliveryMethod: String? = null,
) : Parcelable

/** State and figures of the conversation link to a peer; only [isActive] is always known. */
@Parcelize
data class ConversationLinkResult(
    val isActive: Boolean,
    val establishmentRateBps: Long? = null,
    val expectedRateBps: Long? = null,
    val rttSeconds: Double? = null,
    val hops: Int? = null,
    val linkMtu: Int? = null,
    val nextHopBitrateBps: Long? = null,
    val error: String? = null,
) : Parcelable

/**
 * Sync state of the LXMF propagation node transfer: [state] is the router's numeric state
 * (0 idle, 1..5 in progress, 7 complete, 240 and above failures).
 */
@Parcelize
data class PropagationState(
    val state: Int,
    val stateName: String,
    val progress: Float,
    val messagesReceived: Int,
) : Parcelable {
    companion object {
        val IDLE = PropagationState(0, "idle", 0f, 0)
    }
}

/** Progress of a resource transfer that carries a message. */
@Parcelize
data class TransferProgressUpdate(
    val transferId: String,
    val messageHash: String?,
    val isIncoming: Boolean,
    val phase: TransferPhase,
    val progress: Float,
    val totalBytes: Long = 0,
) : Parcelable {
    fun isTerminal(): Boolean = phase == TransferPhase.COMPLETE || phase == TransferPhase.FAILED
}

/** An interface that the stack could not start. */
@Parcelize
data class FailedInterface(
    val name: String,
    val error: String,
    val type: String? = null,
) : Parcelable

/** The icon a peer shows on maps and in chats; colours are hex RGB. */
@Parcelize
data class IconAppearance(
    val iconName: String,
    val foregroundColor: String,
    val backgroundColor: String,
) : Parcelable

/** A peer's destination hash (hex) and public key, restored into the stack at start. */
@Parcelize
data class PeerIdentityEntry(
    val destHashHex: String,
    val publicKey: ByteArray,
) : Parcelable

/** A position shared by a peer (or by us); [isCeaseMessage] ends a sharing session. */
@Parcelize
data class LocationTelemetry(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Float,
    val timestamp: Long,
    val expiresAt: Long? = null,
    val isCeaseMessage: Boolean = false,
    val altitude: Double? = null,
    val speed: Float? = null,
    val bearing: Float? = null,
    val sourceHash: String? = null,
    val appearance: IconAppearance? = null,
) : Parcelable
