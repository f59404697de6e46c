/*
 * Turns callbacks from the Python side into model events on five shared flows. Each callback reads
 * attributes off the Python objects, converts hashes to hex and calls tryEmit. The result of
 * tryEmit is ignored, so an event is lost when a flow's 256-slot buffer is full or no collector is
 * subscribed. onAnnounce and onLxmfDelivery first pass the hex hashes to isBlocked and emit
 * nothing when it returns true. Packet, link and failure events are not filtered.
 */
package network.columba.app.rns.backend.py

import com.chaquo.python.PyObject
import kotlinx.coroutines.flow.MutableSharedFlow
import network.columba.app.rns.api.model.AnnounceEvent
import network.columba.app.rns.api.model.DeliveryStatus
import network.columba.app.rns.api.model.DeliveryStatusUpdate
import network.columba.app.rns.api.model.LinkEvent
import network.columba.app.rns.api.model.LinkStatus
import network.columba.app.rns.api.model.PacketType
import network.columba.app.rns.api.model.ReceivedMessage
import network.columba.app.rns.api.model.ReceivedPacket
import network.columba.app.rns.api.util.toHex
import org.msgpack.core.MessagePack
import org.msgpack.value.ValueType

/**
 * The callbacks the event bridge calls, and the flows they feed. Events from a blocked
 * destination or identity ([isBlocked], by hex hash) are dropped.
 */
class PythonRnsEvents(
    private val runtime: PythonRuntime,
    private val isBlocked: (destinationHex: String, identityHex: String?) -> Boolean,
) {
    val announces = MutableSharedFlow<AnnounceEvent>(extraBufferCapacity = BUFFER)
    val packets = MutableSharedFlow<ReceivedPacket>(extraBufferCapacity = BUFFER)
    val links = MutableSharedFlow<LinkEvent>(extraBufferCapacity = BUFFER)
    val messages = MutableSharedFlow<ReceivedMessage>(extraBufferCapacity = BUFFER)
    val deliveryStatus = MutableSharedFlow<DeliveryStatusUpdate>(extraBufferCapacity = BUFFER)

    /**
     * Returns null when the attribute is missing. Callers that need a hash assert it with !!, so a
     * Python object without that attribute makes the callback throw.
     */
    private fun bytes(py: PyObject, name: String): ByteArray? = py[name]?.toJava(ByteArray::class.java)

    val onAnnounce: (PyObject) -> Unit = { a ->
        val dest = bytes(a, "destination_hash")!!
        val identity = a["identity"]
        val identityHex = identity?.let { bytes(it, "hash")?.toHex() }
        if (!isBlocked(dest.toHex(), identityHex)) {
            val appData = bytes(a, "app_data")
            val key = identity?.callAttr("get_public_key")?.toJava(ByteArray::class.java)
            val name = displayNameFromAppData(appData)
            val hops = a["hops"]!!.toInt()
            // Python supplies the time in seconds as a float. For example, 12.3456 becomes 12345
            // ms, with anything below a millisecond cut off.
            val at = (a["timestamp"]!!.toJava(Double::class.java) * 1000).toLong()
            val via = a["interface_name"]?.toString()
            // The two LXMF aspects get their own subclasses and keep their default aspect strings.
            // Any other aspect, including a missing one, gives a PeerAnnounce carrying the aspect
            // as read.
            val event =
                when (val aspect = a["aspect"]?.toString()) {
                    "lxmf.delivery" -> AnnounceEvent.LxmfDeliveryAnnounce(dest.toHex(), identityHex, key, appData, name, hops, at, via)
                    "lxmf.propagation" -> AnnounceEvent.PropagationNodeAnnounce(dest.toHex(), identityHex, key, appData, name, hops, at, via)
                    else -> AnnounceEvent.PeerAnnounce(dest.toHex(), identityHex, key, appData, aspect, name, hops, at, via)
                }
            announces.tryEmit(event)
        }
    }

    /** Data for a watched destination or over a link; [source] is the destination or the link. */
    val onPacket: (PyObject, PyObject) -> Unit = { source, data ->
        val linkId = source["link_id"]?.toJava(ByteArray::class.java)
        val dest = linkId?.let { source["destination"]?.let { d -> bytes(d, "hash") } } ?: bytes(source, "hash")!!
        packets.tryEmit(
            ReceivedPacket(dest, data.toJava(ByteArray::class.java), PacketType.DATA, hops(dest), System.currentTimeMillis(), linkId?.toHex()),
        )
    }

    /**
     * The id is the key under which runtime.links holds this same link object, or else the hex of
     * the link's own link_id. The status text must exactly match a LinkStatus name, because
     * valueOf throws on anything else.
     */
    val onLinkEvent: (PyObject, PyObject) -> Unit = { link, status ->
        val id = runtime.links.entries.firstOrNull { it.value == link }?.key?.toString()
            ?: link["link_id"]!!.toJava(ByteArray::class.java).toHex()
        val dest = link["destination"]?.let { bytes(it, "hash") }?.toHex().orEmpty()
        links.tryEmit(LinkEvent(id, dest, LinkStatus.valueOf(status.toString()), System.currentTimeMillis()))
    }

    /**
     * The sender is looked up with Identity.recall on the source hash. When the sender is unknown,
     * the block check gets a null identity and the public key stays null.
     */
    val onLxmfDelivery: (PyObject) -> Unit = { m ->
        val source = bytes(m, "source_hash")!!
        val sender = runtime.rnsModule["Identity"]?.callAttr("recall", source.toPyBytes())
        if (!isBlocked(source.toHex(), sender?.let { bytes(it, "hash")?.toHex() })) {
            // hops and receivingInterface are looked up from Transport by source hash when the
            // message is delivered, not read from the message itself.
            messages.tryEmit(
                ReceivedMessage(
                    messageHash = bytes(m, "hash")!!.toHex(),
                    content = m["content"]?.toString().orEmpty(),
                    sourceHash = source,
                    destinationHash = bytes(m, "destination_hash")!!,
                    timestamp = (m["timestamp"]!!.toJava(Double::class.java) * 1000).toLong(),
                    title = m["title"]?.toString()?.takeIf { it.isNotEmpty() },
                    deliveryMethod = methodName(m["method"]?.toInt()),
                    fieldsJson = fieldsToJson(m["fields"]),
                    signatureEvidence = bytes(m, "packed"),
                    publicKey = sender?.callAttr("get_public_key")?.toJava(ByteArray::class.java),
                    hops = hops(source),
                    receivingInterface = runtime.rnsModule["Transport"]?.callAttr("next_hop_interface", source.toPyBytes())?.toString(),
                ),
            )
        }
    }

    /** An outbound message that LXMF gave up on. */
    val onLxmfFailure: (PyObject) -> Unit = { m ->
        deliveryStatus.tryEmit(DeliveryStatusUpdate(bytes(m, "hash")!!.toHex(), DeliveryStatus.FAILED, System.currentTimeMillis()))
    }

    private fun hops(hash: ByteArray): Int = runtime.rnsModule["Transport"]!!.callAttr("hops_to", hash.toPyBytes()).toInt()

    companion object {
        private const val BUFFER = 256

        // Maps the LXMF method number to its stored name. For example, 2 gives "direct", and any
        // other number or null gives null.
        fun methodName(method: Int?): String? =
            when (method) {
                1 -> "opportunistic"
                2 -> "direct"
                3 -> "propagated"
                else -> null
            }

        /** LXMF announce data is msgpack [name, stamp cost]; other app data may be plain UTF-8 text. */
        fun displayNameFromAppData(appData: ByteArray?): String? {
            if (appData == null || appData.isEmpty()) return null
            // Any unpacking error is caught and falls through to the plain-text path. A msgpack
            // array whose first item is neither bytes nor a string returns null at once.
            runCatching {
                MessagePack.newDefaultUnpacker(appData).use { u ->
                    val v = u.unpackValue()
                    if (v.valueType == ValueType.ARRAY && v.asArrayValue().size() > 0) {
                        val first = v.asArrayValue()[0]
                        return when (first.valueType) {
                            ValueType.BINARY -> String(first.asBinaryValue().asByteArray(), Charsets.UTF_8)
                            ValueType.STRING -> first.asStringValue().asString()
                            else -> null
                        }
                    }
                }
            }
            // This path is also reached when the msgpack value is not a non-empty array. The
            // decoded text is returned only if it contains no ISO control character; otherwise the
            // result is null.
            return String(appData, Charsets.UTF_8).takeIf { s -> s.all { !it.isISOControl() } }
        }
    }
}
