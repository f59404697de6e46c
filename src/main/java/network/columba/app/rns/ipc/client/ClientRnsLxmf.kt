/*
 * Implements the LXMF messaging API in the UI process by forwarding each call over the IRnsLxmf
 * binder. A suspending call hands the binder method the callback supplied by awaitResult, wraps
 * the work in resultOf so the caller gets a Result, and uses required to name the value it needs
 * from the reply. Images, file attachments and extra fields are packed into a blob by the
 * Send*Blob helpers, and use closes that blob once the reply has arrived. Propagation state is
 * pushed from the service into a replaying shared flow for as long as the scope given at
 * construction lives.
 */
package network.columba.app.rns.ipc.client

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.model.DeliveryMethod
import network.columba.app.rns.api.model.DeliveryStatusUpdate
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.MessageReceipt
import network.columba.app.rns.api.model.PropagationState
import network.columba.app.rns.api.model.ReceivedMessage
import network.columba.app.rns.api.model.TransferProgressUpdate
import network.columba.app.rns.ipc.IRnsLxmf
import java.io.File

/**
 * UI-process [RnsLxmf] over the service's [IRnsLxmf] binder. Attachments go out as blobs written
 * under [attachmentCacheDir].
 */
class ClientRnsLxmf(
    val remote: IRnsLxmf,
    scope: CoroutineScope,
    val attachmentCacheDir: File,
) : RnsLxmf {
    /**
     * Replay of 1 gives a late subscriber the last known state at once. The 16 extra slots let
     * emits continue without suspending while a slow collector catches up.
     */
    internal val propagationShared = MutableSharedFlow<PropagationState>(replay = 1, extraBufferCapacity = 16)
    override val propagationStateFlow: SharedFlow<PropagationState> = propagationShared.asSharedFlow()

    init {
        // Runs for the life of scope. PropagationStateObserverFlow sets up the callbackFlow body,
        // and each state it yields goes to PropagationStateEmitter, which feeds propagationShared.
        scope.launch {
            val emitter = PropagationStateEmitter(this@ClientRnsLxmf)
            callbackFlow { PropagationStateObserverFlow(this@ClientRnsLxmf)(this) }.collect { emitter(it) }
        }
    }

    override suspend fun sendLxmfMessage(
        destinationHash: ByteArray,
        content: String,
        sourceIdentity: Identity,
        imageData: ByteArray?,
        imageFormat: String?,
        fileAttachments: List<Pair<String, ByteArray>>?,
    ): Result<MessageReceipt> =
        resultOf {
            // orEmpty turns a null attachment list into an empty one, so this path always sends a
            // blob, unlike sendLxmfMessageWithMethod. use closes the blob after the reply arrives,
            // on success and on failure alike.
            SendLxmfMessageBlob(this, imageData, imageFormat, fileAttachments.orEmpty())().use { blob ->
                awaitResult { remote.sendLxmfMessage(destinationHash, content, sourceIdentity, blob, it) }.required("receipt")
            }
        }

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
    ): Result<MessageReceipt> =
        resultOf {
            // The extra fields travel in the blob, so the Bundle argument stays empty; a message
            // with nothing to attach goes without a blob.
            val attached = imageData != null || !fileAttachments.isNullOrEmpty() || !extraFields.isNullOrEmpty()
            // Example: a text-only message with a null image and null or empty attachments and
            // extraFields gives attached = false. The blob is then null, and the service receives
            // null for the attachments argument.
            val blob = if (attached) SendLxmfMessageWithMethodBlob(this, imageData, imageFormat, fileAttachments.orEmpty(), extraFields)() else null
            // Kotlin's use accepts a nullable Closeable. It does nothing for null and closes a
            // real blob once awaitResult has returned or thrown.
            blob.use { _ ->
                awaitResult {
                    // The arguments are positional and must follow the binder method's order.
                    // replyQuotedContent fills the service's quotedContent slot.
                    remote.sendLxmfMessageWithMethod(
                        destinationHash, content, sourceIdentity, deliveryMethod, tryPropagationOnFail, blob,
                        replyToMessageId, replyQuotedContent, iconAppearance, null, threadId, it,
                    )
                }.required("receipt")
            }
        }

    override suspend fun sendReaction(destinationHash: ByteArray, targetMessageId: String, emoji: String, sourceIdentity: Identity): Result<MessageReceipt> =
        resultOf { awaitResult { remote.sendReaction(destinationHash, targetMessageId, emoji, sourceIdentity, it) }.required("receipt") }

    /**
     * These flows are cold. Each collection opens its own callbackFlow, whose body is set up by
     * the matching observe helper for that collector alone.
     */
    override fun observeMessages(): Flow<ReceivedMessage> = callbackFlow { observeMessages(this@ClientRnsLxmf) }

    override fun observeDeliveryStatus(): Flow<DeliveryStatusUpdate> = callbackFlow { observeDeliveryStatus(this@ClientRnsLxmf) }

    override fun observeTransferProgress(): Flow<TransferProgressUpdate> = callbackFlow { observeTransferProgress(this@ClientRnsLxmf) }

    override suspend fun getLxmfIdentity(): Result<Identity> = resultOf { awaitResult { remote.getLxmfIdentity(it) }.required("identity") }

    override suspend fun getLxmfDestination(): Result<Destination> = resultOf { awaitResult { remote.getLxmfDestination(it) }.required("destination") }

    /**
     * The reply carries nothing the caller needs; the trailing Unit makes the result a
     * Result<Unit>.
     */
    override suspend fun setOutboundPropagationNode(destHash: ByteArray?) = resultOf { awaitResult { remote.setOutboundPropagationNode(destHash, it) }; Unit }

    /**
     * awaitNullableString keeps a null reply, so the Result can hold null.
     */
    override suspend fun getOutboundPropagationNode() = resultOf { awaitNullableString { remote.getOutboundPropagationNode(it) } }

    override suspend fun requestMessagesFromPropagationNode(identityPrivateKey: ByteArray?, maxMessages: Int): Result<PropagationState> =
        resultOf { awaitResult { remote.requestMessagesFromPropagationNode(identityPrivateKey, maxMessages, it) }.required("state") }

    override suspend fun getPropagationState(): Result<PropagationState> = resultOf { awaitResult { remote.getPropagationState(it) }.required("state") }

    override suspend fun cancelMessageSync() = resultOf { awaitResult { remote.cancelMessageSync(it) }; Unit }

    /**
     * This call and setIncomingMessageSizeLimit go straight to the binder without resultOf, so a
     * binder failure is thrown to the caller rather than returned.
     */
    override suspend fun setConversationActive(active: Boolean) = remote.setConversationActive(active)

    override suspend fun setIncomingMessageSizeLimit(limitKb: Int) = remote.setIncomingMessageSizeLimit(limitKb)
}
