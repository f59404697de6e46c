/*
 * Maps a polled message's representation and state to a poll action and a transfer phase for the
 * outgoing progress loop.
 */
package network.columba.app.rns.backend.py

import android.util.Log
import com.chaquo.python.PyObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.model.DeliveryMethod
import network.columba.app.rns.api.model.DeliveryStatus
import network.columba.app.rns.api.model.DeliveryStatusUpdate
import network.columba.app.rns.api.model.Destination
import network.columba.app.rns.api.model.IconAppearance
import network.columba.app.rns.api.model.Identity
import network.columba.app.rns.api.model.MessageReceipt
import network.columba.app.rns.api.model.PropagationState
import network.columba.app.rns.api.model.ReceivedMessage
import network.columba.app.rns.api.model.TransferPhase
import network.columba.app.rns.api.model.TransferProgressUpdate
import network.columba.app.rns.api.util.hexToBytes
import network.columba.app.rns.api.util.toHex
import network.columba.app.rns.backend.py.getLxmfIdentity as getLxmfIdentityBody

/**
 * Representation 2 publishes progress, representation 1 stops polling; otherwise states
 * 4, 8, 253, 254 and 255 stop polling and any other state keeps waiting.
 */
fun outgoingTransferPollAction(
    representation: Int?,
    state: Int,
): OutgoingTransferPollAction =
    when {
        representation == 2 -> OutgoingTransferPollAction.PUBLISH
        representation == 1 -> OutgoingTransferPollAction.STOP
        // Representation is checked first, so a stop state with representation 2 still publishes.
        state in setOf(4, 8, 253, 254, 255) -> OutgoingTransferPollAction.STOP
        else -> OutgoingTransferPollAction.WAIT
    }

/**
 * Only state 2 counts as transferring, and every other state maps to preparing.
 */
fun outgoingTransferPhase(state: Int): TransferPhase =
    if (state == 2) TransferPhase.TRANSFERRING else TransferPhase.PREPARING

enum class OutgoingTransferPollAction { PUBLISH, STOP, WAIT }

/**
 * LXMF messaging on the Python runtime: messages are built as `LXMF.LXMessage` from the local
 * delivery destination and handed to the router; inbound ones arrive through [events].
 */
class PythonRnsLxmf(
    val runtime: PythonRuntime,
    private val events: PythonRnsEvents,
) : RnsLxmf {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile var propagationPollJob: Job? = null
    val _propagationStateFlow = MutableSharedFlow<PropagationState>(replay = 1, extraBufferCapacity = 16)
    override val propagationStateFlow: SharedFlow<PropagationState> = _propagationStateFlow.asSharedFlow()
    val outgoingTransferProgress = MutableSharedFlow<TransferProgressUpdate>(extraBufferCapacity = 64)

    @Volatile private var conversationActive = false

    override suspend fun sendLxmfMessage(
        destinationHash: ByteArray,
        content: String,
        sourceIdentity: Identity,
        imageData: ByteArray?,
        imageFormat: String?,
        fileAttachments: List<Pair<String, ByteArray>>?,
    ): Result<MessageReceipt> =
        withPython { SendLxmfMessageBlock(this, imageData, imageFormat, fileAttachments, destinationHash, content)() }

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
        withPython {
            SendLxmfMessageWithMethodBlock(
                this, imageData, imageFormat, fileAttachments, replyToMessageId, replyQuotedContent, iconAppearance,
                extraFields, threadId, destinationHash, content, deliveryMethod, tryPropagationOnFail,
            )()
        }

    override suspend fun sendReaction(
        destinationHash: ByteArray,
        targetMessageId: String,
        emoji: String,
        sourceIdentity: Identity,
    ): Result<MessageReceipt> = withPython { sendReactionBody(targetMessageId, emoji, destinationHash) }

    override fun observeMessages(): Flow<ReceivedMessage> = events.messages.filterNot(::carriesOnlyTelemetry)

    override fun observeDeliveryStatus(): Flow<DeliveryStatusUpdate> = events.deliveryStatus

    override fun observeTransferProgress(): Flow<TransferProgressUpdate> =
        merge(outgoingTransferProgress, flow { collectIncomingTransferProgress(this@PythonRnsLxmf) })

    override suspend fun getLxmfIdentity(): Result<Identity> = withPython { getLxmfIdentityBody() }

    override suspend fun getLxmfDestination(): Result<Destination> = withPython { lxmfDestinationBlock(this) }

    override suspend fun setOutboundPropagationNode(destHash: ByteArray?): Result<Unit> =
        withPython { setOutboundPropagationNodeBody(destHash) }

    override suspend fun getOutboundPropagationNode(): Result<String?> = withPython { getOutboundPropagationNodeHex() }

    override suspend fun requestMessagesFromPropagationNode(identityPrivateKey: ByteArray?, maxMessages: Int): Result<PropagationState> =
        withPython { requestMessagesFromPropagationNodeBlock(identityPrivateKey, maxMessages) }

    override suspend fun getPropagationState(): Result<PropagationState> = withPython { propagationStateOrIdle() }

    override suspend fun cancelMessageSync(): Result<Unit> = withPython { cancelMessageSyncBlock(this) }

    override suspend fun setConversationActive(active: Boolean) {
        conversationActive = active
        Log.d("PythonRnsLxmf", "setConversationActive($active)")
    }

    /** LXMF's per-transfer limit for inbound messages, in KB; larger ones are refused. */
    override suspend fun setIncomingMessageSizeLimit(limitKb: Int) {
        withPython { runtime.lxmRouter?.callAttr("__setattr__", "delivery_per_transfer_limit", limitKb) }
    }

    // ---- helpers the body files call ----------------------------------------------------------

    fun pyInt(obj: PyObject, name: String): Int? = obj[name].takeIfNotNone()?.toInt()

    fun toModelIdentity(py: PyObject): Identity = py.toModelIdentity()

    fun lxmfMethodInt(method: DeliveryMethod): Int =
        when (method) {
            DeliveryMethod.OPPORTUNISTIC -> 1
            DeliveryMethod.DIRECT -> 2
            DeliveryMethod.PROPAGATED -> 3
        }

    /** The LXMF fields dict: image (6), files (5), icon (4), thread (8), reply hash (48) and quote (49). */
    fun buildFields(
        imageData: ByteArray?,
        imageFormat: String?,
        fileAttachments: List<Pair<String, ByteArray>>?,
        replyToMessageId: String? = null,
        replyQuotedContent: String? = null,
        iconAppearance: IconAppearance? = null,
        extraFields: Map<Int, Any>? = null,
        threadId: ByteArray? = null,
    ): PyObject {
        val fields = LinkedHashMap<Int, Any>()
        extraFields?.let { fields.putAll(it) }
        if (imageData != null) fields[FIELD_IMAGE] = listOf(imageFormat ?: "jpg", imageData)
        if (!fileAttachments.isNullOrEmpty()) fields[FIELD_FILE_ATTACHMENTS] = fileAttachments.map { (name, data) -> listOf(name, data) }
        threadId?.takeIf { it.isNotEmpty() }?.let { fields[FIELD_THREAD] = it }
        replyToMessageId?.let { fields[FIELD_REPLY_HASH] = it.lowercase() }
        replyQuotedContent?.let { fields[FIELD_REPLY_QUOTE] = it }
        val dict = fields.toPyDict()
        iconAppearance?.let { dict.callAttr("__setitem__", FIELD_ICON_APPEARANCE, it.toPyField()) }
        return dict
    }

    /**
     * Builds the message to [destinationHash] and hands it to the router off this call, so the
     * receipt comes back first and delivery status follows on [observeDeliveryStatus].
     */
    suspend fun dispatchLxmessage(
        destinationHash: ByteArray,
        content: String,
        fields: PyObject,
        methodInt: Int,
        tryPropagationOnFail: Boolean = false,
    ): MessageReceipt {
        runtime.requireRunning()
        val router = runtime.lxmRouter ?: throw RnsException(RnsError.BackendNotReady)
        val destination =
            runtime.eventBridge.callAttr("outbound_destination", destinationHash.toPyBytes()) ?: run {
                runtime.rnsModule["Transport"]?.callAttr("request_path", destinationHash.toPyBytes())
                throw RnsException(RnsError.IdentityNotFound(destinationHash.toHex()))
            }
        val lxm = runtime.lxmfModule.callAttr("LXMessage", destination, runtime.localDestination, content, "", fields, methodInt)
        lxm.callAttr("__setattr__", "try_propagation_on_fail", tryPropagationOnFail)
        val hash = lxm.callAttr("pack").let { lxm["hash"]!!.toJava(ByteArray::class.java) }
        val hex = hash.toHex()
        lxm.callAttr("register_delivery_callback", { m: PyObject ->
            val status = if (pyInt(m, "state") == STATE_DELIVERED) DeliveryStatus.DELIVERED else DeliveryStatus.SENT
            events.deliveryStatus.tryEmit(DeliveryStatusUpdate(hex, status, System.currentTimeMillis()))
        })
        lxm.callAttr("register_failed_callback", runtime.onLxmfFailure ?: events.onLxmfFailure)
        scope.launch {
            runCatching { router.callAttr("handle_outbound", lxm) }
                .onFailure { Log.w("PythonRnsLxmf", "handle_outbound failed", it); events.onLxmfFailure(lxm) }
            if (pyInt(lxm, "representation") == REPRESENTATION_RESOURCE) outgoingTransferPollLoop(this@PythonRnsLxmf, lxm, hex)
        }
        val sentAt = lxm["timestamp"]?.toJava(Double::class.java)?.let { (it * 1000).toLong() } ?: System.currentTimeMillis()
        return MessageReceipt(hash, sentAt, destinationHash)
    }

    fun outgoingTransferUpdate(messageHash: String, lxmessage: PyObject, state: Int): TransferProgressUpdate? {
        val progress = lxmessage["progress"]?.toJava(Double::class.java) ?: return null
        val size = lxmessage["packed"]?.toJava(ByteArray::class.java)?.size?.toLong() ?: 0L
        val phase = if (state == STATE_DELIVERED || progress >= 1.0) TransferPhase.COMPLETE else outgoingTransferPhase(state)
        return TransferProgressUpdate(messageHash, messageHash, false, phase, progress.toFloat(), size)
    }

    /** Inbound resources still in transfer, from the router's `pending_inbound`. */
    fun readIncomingTransfers(): List<TransferProgressUpdate> {
        val pending = runtime.lxmRouter?.get("pending_inbound") ?: return emptyList()
        return pending.asList().map { t ->
            val id = t["hash"]!!.toJava(ByteArray::class.java).toHex()
            val progress = t["progress"]?.toJava(Double::class.java)?.toFloat() ?: 0f
            TransferProgressUpdate(id, null, true, if (progress > 0f) TransferPhase.TRANSFERRING else TransferPhase.PREPARING, progress)
        }
    }

    fun readPropagationState(router: PyObject): PropagationState {
        val state = pyInt(router, "propagation_transfer_state") ?: 0
        val progress = router["propagation_transfer_progress"]?.toJava(Double::class.java)?.toFloat() ?: 0f
        return PropagationState(state, propagationStateName(state), progress, pyInt(router, "propagation_transfer_last_result") ?: 0)
    }

    fun startPropagationPoll() {
        propagationPollJob?.cancel()
        propagationPollJob = scope.launch { propagationPollLoop(this@PythonRnsLxmf) }
    }

    private companion object {
        const val FIELD_ICON_APPEARANCE = 4
        const val FIELD_FILE_ATTACHMENTS = 5
        const val FIELD_IMAGE = 6
        const val FIELD_THREAD = 8
        const val FIELD_REPLY_HASH = 48
        const val FIELD_REPLY_QUOTE = 49
        const val STATE_DELIVERED = 8
        const val REPRESENTATION_RESOURCE = 2

        fun propagationStateName(state: Int): String =
            when (state) {
                0 -> "idle"
                1 -> "path_requested"
                2 -> "link_establishing"
                3 -> "link_established"
                4 -> "request_sent"
                5 -> "receiving"
                6 -> "response_received"
                7 -> "complete"
                0xf0 -> "no_path"
                0xf1 -> "link_failed"
                0xf2 -> "transfer_failed"
                0xf3 -> "no_identity_received"
                0xf4 -> "no_access"
                else -> "failed"
            }
    }
}
