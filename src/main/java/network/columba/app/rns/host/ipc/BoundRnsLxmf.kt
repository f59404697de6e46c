/*
 * Forwards each LXMF call to the bound service backend, suspending in lxmf() until the owner
 * returns one, so calls made before binding are held until then. The observe flows are built on
 * owner.backends with transformLatest: when a newer backend arrives, the emitter running against
 * the old one is cancelled and restarted against the new one. The propagation state flow is shared
 * in owner.scope, so every subscriber reads one collection.
 */
package network.columba.app.rns.host.ipc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.model.DeliveryMethod
import network.columba.app.rns.api.model.DeliveryStatusUpdate
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.PropagationState
import network.columba.app.rns.api.model.ReceivedMessage
import network.columba.app.rns.api.model.TransferProgressUpdate

/** [RnsLxmf] of the bound service backend (see [BoundRnsBackend]). */
class BoundRnsLxmf internal constructor(
    private val owner: BoundRnsBackend,
) : RnsLxmf {
    /**
     * Every suspending call below goes through this, so none reaches a backend before the owner
     * has one.
     */
    suspend fun awaitBound(): RnsBackend = owner.awaitBound()

    private suspend fun lxmf() = awaitBound().lxmf

    /**
     * The cast is unchecked because the emitter writes into a FlowCollector<Any?>. Each emitter
     * must emit only values of the T its caller declares, or the error shows up later in the
     * collector.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> latest(emit: suspend kotlinx.coroutines.flow.FlowCollector<Any?>.(RnsBackend) -> Unit): Flow<T> =
        owner.backends.transformLatest(emit) as Flow<T>

    /**
     * Eagerly starts collecting when this object is built. The replay of 1 gives a new subscriber
     * the latest state at once, even if it subscribes long after that state was emitted.
     */
    override val propagationStateFlow: SharedFlow<PropagationState> = owner.backends.propagationStates.shareIn(owner.scope, SharingStarted.Eagerly, 1)

    override suspend fun sendLxmfMessage(
        destinationHash: ByteArray,
        content: String,
        sourceIdentity: Identity,
        imageData: ByteArray?,
        imageFormat: String?,
        fileAttachments: List<Pair<String, ByteArray>>?,
    ) = lxmf().sendLxmfMessage(destinationHash, content, sourceIdentity, imageData, imageFormat, fileAttachments)

    override suspend fun sendLxmfMessageWithMethod(
        destinationHash: ByteArray,
        content: String,
        sourceIdentity: Identity,
        deliveryMethod: DeliveryMethod,
        tryPropagationOnFail: Boolean,
        imageData: ByteArray?,
        imageFormat: String?,
        fileAttachments: List<Pair<String, ByteArray>>?,
        replyToMessageId: String?,
        replyQuotedContent: String?,
        iconAppearance: IconAppearance?,
        extraFields: Map<Int, Any>?,
        threadId: ByteArray?,
    ) = lxmf().sendLxmfMessageWithMethod(
        destinationHash, content, sourceIdentity, deliveryMethod, tryPropagationOnFail, imageData, imageFormat,
        fileAttachments, replyToMessageId, replyQuotedContent, iconAppearance, extraFields, threadId,
    )

    override suspend fun sendReaction(destinationHash: ByteArray, targetMessageId: String, emoji: String, sourceIdentity: Identity) =
        lxmf().sendReaction(destinationHash, targetMessageId, emoji, sourceIdentity)

    /**
     * Cold flow: each collector runs its own transformLatest chain over owner.backends, restarting
     * the emitter whenever a new backend is bound.
     */
    override fun observeMessages(): Flow<ReceivedMessage> = latest { emitObservedMessages(it) }

    override fun observeDeliveryStatus(): Flow<DeliveryStatusUpdate> = latest { emitDeliveryStatus(it) }

    override fun observeTransferProgress(): Flow<TransferProgressUpdate> = latest { emitObservedTransferProgress(it) }

    override suspend fun getLxmfIdentity() = lxmf().getLxmfIdentity()

    override suspend fun getLxmfDestination() = lxmf().getLxmfDestination()

    override suspend fun setOutboundPropagationNode(destHash: ByteArray?) = lxmf().setOutboundPropagationNode(destHash)

    override suspend fun getOutboundPropagationNode() = lxmf().getOutboundPropagationNode()

    override suspend fun requestMessagesFromPropagationNode(identityPrivateKey: ByteArray?, maxMessages: Int) =
        lxmf().requestMessagesFromPropagationNode(identityPrivateKey, maxMessages)

    override suspend fun getPropagationState() = lxmf().getPropagationState()

    override suspend fun cancelMessageSync() = lxmf().cancelMessageSync()

    /**
     * These two go through their own when-bound helpers rather than lxmf(), unlike the other
     * calls.
     */
    override suspend fun setConversationActive(active: Boolean) = setConversationActiveWhenBound(active)

    override suspend fun setIncomingMessageSizeLimit(limitKb: Int) = setIncomingMessageSizeLimitWhenBound(limitKb)
}
