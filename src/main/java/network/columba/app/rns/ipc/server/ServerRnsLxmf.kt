/*
 * Serves the IRnsLxmf binder on the service side, on top of impl. Each request method launches its
 * work on scope through run and returns at once, and the dispatch helpers answer on the client's
 * callback. Message, delivery-status, transfer-progress and propagation observers each go through
 * an ObserverHub keyed by the callback's binder. As a result, the matching backend flow is
 * collected only while a client is listening.
 */
package network.columba.app.rns.ipc.server

import android.os.Bundle
import android.os.ParcelFileDescriptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.model.DeliveryMethod
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.ipc.FieldsBlob
import network.columba.app.rns.ipc.IRnsLxmf
import network.columba.app.rns.ipc.callback.IRnsDeliveryStatusCallback
import network.columba.app.rns.ipc.callback.IRnsMessageCallback
import network.columba.app.rns.ipc.callback.IRnsPropagationStateCallback
import network.columba.app.rns.ipc.callback.IRnsResultCallback
import network.columba.app.rns.ipc.callback.IRnsStringCallback
import network.columba.app.rns.ipc.callback.IRnsTransferProgressCallback
import java.io.File

/**
 * Service side of [IRnsLxmf]. Attachments arrive, and message fields leave, as blobs
 * ([network.columba.app.rns.ipc.AttachmentBlob], [FieldsBlob]) written under [blobDir], since they
 * can exceed a binder transaction.
 */
class ServerRnsLxmf(
    val impl: RnsLxmf,
    private val scope: CoroutineScope,
    private val blobDir: File,
) : IRnsLxmf.Stub() {
    /**
     * The dispatch runs once per observer, so each observer gets its own blob. A message carrying
     * fields JSON or signature evidence has them written to a blob and is sent as a copy with both
     * fields set to null. A message with neither is sent with a null blob.
     */
    private val messageHub =
        ObserverHub<_, IRnsMessageCallback>(scope, impl::observeMessages, { it.asBinder() }) { cb, msg ->
            val blob = if (msg.fieldsJson == null && msg.signatureEvidence == null) null else FieldsBlob.writeToPfd(blobDir, msg.fieldsJson, msg.signatureEvidence)
            // finally closes this side's descriptor even when onMessage throws. A RemoteException
            // from a dead client still propagates to the hub, which then drops that observer.
            try {
                cb.onMessage(msg.copy(fieldsJson = null, signatureEvidence = null), blob)
            } finally {
                blob?.close()
            }
        }
    private val deliveryHub =
        ObserverHub<_, IRnsDeliveryStatusCallback>(scope, impl::observeDeliveryStatus, { it.asBinder() }, { cb, v -> cb.onDeliveryStatus(v) })
    private val transferHub =
        ObserverHub<_, IRnsTransferProgressCallback>(scope, impl::observeTransferProgress, { it.asBinder() }, { cb, v -> cb.onTransferProgress(v) })
    private val propagationHub =
        ObserverHub<_, IRnsPropagationStateCallback>(scope, { impl.propagationStateFlow }, { it.asBinder() }, { cb, v -> cb.onPropagationState(v) })

    /**
     * The binder thread returns before block runs, so results reach the client only through
     * callbacks. An exception escaping block goes to scope, not to the client.
     */
    private fun run(block: suspend () -> Unit) {
        scope.launch { block() }
    }

    override fun sendLxmfMessage(
        destinationHash: ByteArray,
        content: String,
        sourceIdentity: Identity,
        attachmentsBlob: ParcelFileDescriptor,
        callback: IRnsResultCallback,
    ) = run { sendLxmfMessageDispatch(this, callback, destinationHash, content, sourceIdentity, attachmentsBlob) }

    override fun sendLxmfMessageWithMethod(
        destinationHash: ByteArray,
        content: String,
        sourceIdentity: Identity,
        deliveryMethod: DeliveryMethod,
        tryPropagationOnFail: Boolean,
        attachmentsBlob: ParcelFileDescriptor?,
        replyToMessageId: String?,
        quotedContent: String?,
        iconAppearance: IconAppearance?,
        extraFields: Bundle?,
        threadId: ByteArray?,
        callback: IRnsResultCallback,
    ) = run {
        // extraFields is passed last here, after threadId, which is not where it sits in the
        // binder method's parameter list.
        sendLxmfMessageWithMethodDispatch(
            impl, callback, attachmentsBlob, destinationHash, content, sourceIdentity, deliveryMethod,
            tryPropagationOnFail, replyToMessageId, quotedContent, iconAppearance, threadId, extraFields,
        )
    }

    override fun sendReaction(
        destinationHash: ByteArray,
        targetMessageId: String,
        emoji: String,
        sourceIdentity: Identity,
        callback: IRnsResultCallback,
    ) = run { sendReactionDispatch(callback, destinationHash, targetMessageId, emoji, sourceIdentity) }

    override fun registerMessageObserver(callback: IRnsMessageCallback) = messageHub.register(callback)

    override fun unregisterMessageObserver(callback: IRnsMessageCallback) = messageHub.unregister(callback)

    override fun registerDeliveryStatusObserver(callback: IRnsDeliveryStatusCallback) = deliveryHub.register(callback)

    override fun unregisterDeliveryStatusObserver(callback: IRnsDeliveryStatusCallback) = deliveryHub.unregister(callback)

    override fun registerTransferProgressObserver(callback: IRnsTransferProgressCallback) = transferHub.register(callback)

    override fun unregisterTransferProgressObserver(callback: IRnsTransferProgressCallback) = transferHub.unregister(callback)

    override fun getLxmfIdentity(callback: IRnsResultCallback) = run { getLxmfIdentityDispatch(callback) }

    override fun getLxmfDestination(callback: IRnsResultCallback) = run { getLxmfDestinationDispatch(callback) }

    override fun setOutboundPropagationNode(destHash: ByteArray?, callback: IRnsResultCallback) = run { setOutboundPropagationNodeDispatch(callback, destHash) }

    /**
     * String answers use an IRnsStringCallback rather than the result callback.
     */
    override fun getOutboundPropagationNode(callback: IRnsStringCallback) = run { dispatchOutboundPropagationNode(callback) }

    override fun requestMessagesFromPropagationNode(identityPrivateKey: ByteArray?, maxMessages: Int, callback: IRnsResultCallback) =
        run { dispatchRequestMessagesFromPropagationNode(callback, identityPrivateKey, maxMessages) }

    override fun getPropagationState(callback: IRnsResultCallback) = run { dispatchPropagationState(callback) }

    override fun cancelMessageSync(callback: IRnsResultCallback) = run { cancelMessageSyncDispatch(callback) }

    override fun registerPropagationStateObserver(cb: IRnsPropagationStateCallback) = propagationHub.register(cb)

    override fun unregisterPropagationStateObserver(cb: IRnsPropagationStateCallback) = propagationHub.unregister(cb)

    /**
     * These two launch on scope like the other requests but take no callback, so the client never
     * learns whether they failed.
     */
    override fun setConversationActive(active: Boolean) = run { impl.setConversationActive(active) }

    override fun setIncomingMessageSizeLimit(limitKb: Int) = run { impl.setIncomingMessageSizeLimit(limitKb) }
}
