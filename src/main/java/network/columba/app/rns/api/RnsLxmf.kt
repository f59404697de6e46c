/*
 * Declares LXMF messaging for a backend. It has three send calls, each yielding a MessageReceipt
 * on success, separate streams for received messages, delivery status and transfer progress, and
 * propagation node control. Propagation sync state is both pushed through propagationStateFlow and
 * readable once through getPropagationState.
 */
package network.columba.app.rns.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import network.columba.app.rns.api.model.DeliveryMethod
import network.columba.app.rns.api.model.DeliveryStatusUpdate
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.MessageReceipt
import network.columba.app.rns.api.model.PropagationState
import network.columba.app.rns.api.model.ReceivedMessage
import network.columba.app.rns.api.model.TransferProgressUpdate

/** RNS interface for LXMF messaging and propagation node sync. */
interface RnsLxmf {
    /**
     * A SharedFlow need not hold a current value, unlike a StateFlow, so getPropagationState
     * serves one-off reads.
     */
    val propagationStateFlow: SharedFlow<PropagationState>

    /** File attachments are (file name, bytes) pairs. */
    suspend fun sendLxmfMessage(
        destinationHash: ByteArray,
        content: String,
        sourceIdentity: Identity,
        imageData: ByteArray? = null,
        imageFormat: String? = null,
        fileAttachments: List<Pair<String, ByteArray>>? = null,
    ): Result<MessageReceipt>

    /** [extraFields] are raw LXMF fields by field id; [threadId] tags the message's thread. */
    suspend fun sendLxmfMessageWithMethod(
        destinationHash: ByteArray,
        content: String,
        sourceIdentity: Identity,
        deliveryMethod: DeliveryMethod = DeliveryMethod.DIRECT,
        tryPropagationOnFail: Boolean = false,
        imageData: ByteArray? = null,
        imageFormat: String? = null,
        fileAttachments: List<Pair<String, ByteArray>>? = null,
        replyToMessageId: String? = null,
        replyQuotedContent: String? = null,
        iconAppearance: IconAppearance? = null,
        extraFields: Map<Int, Any>? = null,
        threadId: ByteArray? = null,
    ): Result<MessageReceipt>

    /**
     * The reaction names its target by message id string and carries the emoji as text; the sender
     * identity is passed as in the message sends.
     */
    suspend fun sendReaction(
        destinationHash: ByteArray,
        targetMessageId: String,
        emoji: String,
        sourceIdentity: Identity,
    ): Result<MessageReceipt>

    fun observeMessages(): Flow<ReceivedMessage>

    fun observeDeliveryStatus(): Flow<DeliveryStatusUpdate>

    fun observeTransferProgress(): Flow<TransferProgressUpdate>

    suspend fun getLxmfIdentity(): Result<Identity>

    suspend fun getLxmfDestination(): Result<Destination>

    /** A null hash clears the outbound propagation node. */
    suspend fun setOutboundPropagationNode(destHash: ByteArray?): Result<Unit>

    /** Hex hash of the outbound propagation node, or null when none is set. */
    suspend fun getOutboundPropagationNode(): Result<String?>

    /**
     * maxMessages defaults to 256 and identityPrivateKey may be null; success returns a
     * PropagationState.
     */
    suspend fun requestMessagesFromPropagationNode(identityPrivateKey: ByteArray?, maxMessages: Int = 256): Result<PropagationState>

    suspend fun getPropagationState(): Result<PropagationState>

    suspend fun cancelMessageSync(): Result<Unit>

    suspend fun setConversationActive(active: Boolean)

    /**
     * The limit is given in kilobytes, as the parameter name states.
     */
    suspend fun setIncomingMessageSizeLimit(limitKb: Int)
}
