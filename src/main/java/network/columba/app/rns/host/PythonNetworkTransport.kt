package network.columba.app.rns.host

import com.chaquo.python.PyObject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import network.columba.app.rns.backend.py.ChaquopyRnsBackend
import network.columba.app.rns.backend.py.toPyBytes
import org.msgpack.core.MessagePack
import tech.solvivio.lxst.audio.Signalling
import tech.solvivio.lxst.core.AudioPacketHandler
import tech.solvivio.lxst.network.NetworkTransport

/**
 * The link a call runs over, on the Python RNS stack: an RNS link to the peer's `lxst.telephony`
 * destination, carrying msgpack frames `{0: [signal, ...]}` and `{1: audio frame}` both ways.
 * What arrives goes to [packetHandler].
 */
class PythonNetworkTransport(
    private val backend: ChaquopyRnsBackend,
) : NetworkTransport {
    @Volatile private var link: PyObject? = null

    /** Receives the audio frames and signals from the far end. */
    @Volatile var packetHandler: AudioPacketHandler? = null

    private val rns: PyObject get() = backend.runtime.rnsModule

    /** Opens a link to the telephony destination [destinationHash] and identifies us over it. */
    override suspend fun establishLink(destinationHash: ByteArray): Boolean =
        withContext(Dispatchers.IO) {
            val identity = rns["Identity"]!!.callAttr("recall", destinationHash.toPyBytes())
            if (identity == null) {
                rns["Transport"]!!.callAttr("request_path", destinationHash.toPyBytes())
                return@withContext false
            }
            val destClass = rns["Destination"]!!
            val destination = rns.callAttr("Destination", identity, destClass["OUT"], destClass["SINGLE"], "lxst", "telephony")
            val candidate = rns.callAttr("Link", destination)
            val active = rns["Link"]!!["ACTIVE"]!!.toInt()
            val up = try {
                withTimeoutOrNull(LINK_TIMEOUT_MS) { while (candidate["status"]!!.toInt() != active) delay(POLL_MS) } != null
            } catch (e: CancellationException) {
                candidate.callAttr("teardown")
                throw e
            }
            if (!up) {
                candidate.callAttr("teardown")
                return@withContext false
            }
            // Attached first: a callee that turns us away answers busy as soon as we identify.
            attach(candidate)
            backend.runtime.localIdentity?.let { candidate.callAttr("identify", it) }
            true
        }

    /** Takes [incoming] as the call's link: what arrives on it goes to [packetHandler]. */
    fun attach(incoming: PyObject) {
        link = incoming
        incoming.callAttr("set_packet_callback", { data: PyObject, _: PyObject -> receive(data.toJava(ByteArray::class.java)) })
    }

    /**
     * Opens our `lxst.telephony` destination; [onCaller] gets each caller's identity and telephony
     * destination hash once the caller has identified itself on the link (while a call's link is up,
     * a new caller is answered busy instead).
     */
    fun listen(onCaller: (PyObject, PyObject) -> Unit): PyObject {
        val destClass = rns["Destination"]!!
        val local = rns.callAttr("Destination", backend.runtime.localIdentity, destClass["IN"], destClass["SINGLE"], "lxst", "telephony")
        local.callAttr("set_link_established_callback", { incoming: PyObject ->
            incoming.callAttr("set_remote_identified_callback", { l: PyObject, caller: PyObject ->
                if (link?.get("status")?.toInt() == rns["Link"]!!["ACTIVE"]!!.toInt()) {
                    send(FIELD_SIGNALLING, l) { packArrayHeader(1).packInt(Signalling.STATUS_BUSY) }
                    l.callAttr("set_packet_callback", { _: PyObject, _: PyObject ->
                        send(FIELD_SIGNALLING, l) { packArrayHeader(1).packInt(Signalling.STATUS_BUSY) }
                    })
                } else {
                    attach(l)
                    onCaller(caller, destClass.callAttr("hash", caller, "lxst", "telephony"))
                }
            })
        })
        return local
    }

    override fun sendPacket(packet: ByteArray) = send(FIELD_FRAMES) { packBinaryHeader(packet.size).writePayload(packet) }

    override fun sendSignal(signal: Int) = send(FIELD_SIGNALLING) { packArrayHeader(1).packInt(signal) }

    override fun teardownLink() {
        link?.callAttr("teardown")
        link = null
    }

    private fun send(field: Int, on: PyObject? = link, value: org.msgpack.core.MessagePacker.() -> Unit) {
        val current = on ?: return
        val packed = MessagePack.newDefaultBufferPacker().use { it.packMapHeader(1).packInt(field).value(); it.toByteArray() }
        rns.callAttr("Packet", current, packed.toPyBytes()).callAttr("send")
    }

    private fun receive(data: ByteArray) {
        val handler = packetHandler ?: return
        val fields = runCatching { MessagePack.newDefaultUnpacker(data).use { it.unpackValue().asMapValue().map() } }.getOrNull() ?: return
        fields.forEach { (key, value) ->
            when (key.asIntegerValue().toInt()) {
                FIELD_SIGNALLING -> value.asArrayValue().forEach { handler.receiveSignal(it.asIntegerValue().toInt()) }
                FIELD_FRAMES -> handler.receiveAudioPacket(value.asBinaryValue().asByteArray())
            }
        }
    }

    private companion object {
        const val FIELD_SIGNALLING = 0
        const val FIELD_FRAMES = 1
        const val LINK_TIMEOUT_MS = 10_000L
        const val POLL_MS = 50L
    }
}
