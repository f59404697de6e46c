/*
 * Drives ChaquopyRnsBackend against the in-process Network and RNS modules. The test makes
 * Network.Peer objects, has them announce, send and receive, and checks what the backend's core,
 * lxmf and transportAdmin facades report. Each test first calls start() to initialise the core
 * with one TCP client interface, and the @After hook shuts it down. To observe an event, a
 * collector is started UNDISPATCHED before the triggering action, so it is already subscribed when
 * the event fires. Waits are bounded by timeouts.
 */
package network.columba.app.rns.backend.py

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.chaquo.python.PyObject
import com.chaquo.python.modules.Network
import com.chaquo.python.modules.RNS
import java.io.File
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import network.columba.app.rns.api.RnsError
import network.columba.app.rns.api.RnsException
import network.columba.app.rns.api.model.AnnounceEvent
import network.columba.app.rns.api.model.DeliveryStatus
import network.columba.app.rns.api.model.DestinationType
import network.columba.app.rns.api.model.Direction
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.model.PacketType
import network.columba.app.rns.api.model.ReticulumConfig
import network.columba.app.rns.api.util.toHex
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import network.columba.app.rns.host.PythonNetworkTransport
import org.msgpack.core.MessagePack
import org.robolectric.annotation.Config
import tech.solvivio.lxst.core.AudioPacketHandler
import tech.solvivio.lxst.core.CallCoordinator

/** The Python backend on the stand-in network: peers are made and played by the test. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChaquopyRnsBackendTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * JUnit makes a new instance for each test, so every test gets a fresh backend; core, lxmf and
     * admin are facades of this one backend.
     */
    private val backend = ChaquopyRnsBackend(context, CallCoordinator())
    private val core = backend.core
    private val lxmf = backend.lxmf
    private val admin = backend.transportAdmin
    /**
     * Kept as a field so the reload test can disable a copy with the same name.
     */
    private val uplink = InterfaceConfig.TCPClient(name = "Uplink", targetHost = "localhost", targetPort = 4242)

    private suspend fun start() =
        core.initialize(ReticulumConfig(File(context.filesDir, "rns").path, listOf(uplink), displayName = "Alice")).getOrThrow()

    @After
    fun stop() {
        // The @After hook is not suspending, so shutdown is run inside runBlocking.
        runBlocking { core.shutdown() }
    }

    @Test
    fun announcesAndLxmfMessagesTravelBothWays() =
        runBlocking {
            start()
            val id = core.createIdentity().getOrThrow()
            val dest = core.createDestination(id, Direction.IN, DestinationType.SINGLE, "lxmf", listOf("delivery")).getOrThrow()
            core.announceDestination(dest, "Alice".toByteArray()).getOrThrow()
            // The Network module records the destinations it has heard, keyed by hex hash.
            assertTrue(Network.heard.containsKey(dest.hexHash))

            val peer = Network.Peer(false)
            // UNDISPATCHED runs the collector up to its first suspension, so it is subscribed
            // before the peer announces.
            val announce = async(start = UNDISPATCHED) { core.observeAnnounces().first() }
            assertTrue(peer.announce("Bob".toByteArray()))
            // The cast fails if the first announce is of any other kind.
            val event = withTimeout(5_000) { announce.await() } as AnnounceEvent.LxmfDeliveryAnnounce
            assertEquals(peer.destination.hexhash, event.destinationHash)
            assertEquals("Bob", event.displayName)
            // Hearing the announce is enough for the core to know a path to the peer.
            assertTrue(core.hasPath(peer.hash()))

            val status = async(start = UNDISPATCHED) { lxmf.observeDeliveryStatus().first() }
            // The receipt's messageHash must equal the hash the peer computes for the delivered
            // message.
            val receipt = lxmf.sendLxmfMessage(peer.hash(), "hi Bob", id).getOrThrow()
            assertEquals(DeliveryStatus.DELIVERED, withTimeout(5_000) { status.await() }.status)
            val delivered = peer.messages.single()
            assertEquals("hi Bob", delivered.content)
            // The peer checks the signature made with Alice's identity.
            assertTrue(delivered.signature_validated)
            assertArrayEquals(receipt.messageHash, delivered.hash)

            val incoming = async(start = UNDISPATCHED) { lxmf.observeMessages().first() }
            val local = lxmf.getLxmfDestination().getOrThrow()
            assertTrue(peer.send_lxmf(local.hash, "", "hi Alice", null))
            val message = withTimeout(5_000) { incoming.await() }
            assertEquals("hi Alice", message.content)
            // The message is attributed to the peer's own hash.
            assertArrayEquals(peer.hash(), message.sourceHash)
        }

    @Test
    fun aPacketGoesOutWithItsType() =
        runBlocking {
            start()
            val id = core.createIdentity().getOrThrow()
            val dest = core.createDestination(id, Direction.IN, DestinationType.SINGLE, "test", listOf("proof")).getOrThrow()
            val types = mutableListOf<Int>()
            // Registers a Python callback on the backend's cached RNS destination, so the packet
            // sent to it is seen and its packet_type recorded.
            core.runtime.cachedDestination(dest.hexHash)!!.callAttr("set_packet_callback", { _: PyObject, packet: PyObject -> types += packet["packet_type"]!!.toInt() })
            core.sendPacket(dest, byteArrayOf(1), PacketType.PROOF).getOrThrow()
            // PacketType.PROOF must map to RNS.Packet.PROOF.
            assertEquals(listOf(RNS.Packet.PROOF), types)
        }

    @Test
    fun unknownPeerFailsAndBlockedPeerIsDropped() =
        runBlocking {
            start()
            val id = core.createIdentity().getOrThrow()
            // A hash of sixteen 1-bytes was never announced, so sending fails with
            // IdentityNotFound wrapped in RnsException.
            val error = lxmf.sendLxmfMessage(ByteArray(16) { 1 }, "x", id).exceptionOrNull() as RnsException
            assertTrue(error.error is RnsError.IdentityNotFound)

            val peer = Network.Peer(false)
            peer.announce(null)
            // The block is applied after the announce, so the peer is known yet blocked.
            core.blockDestination(peer.destination.hexhash).getOrThrow()
            val local = lxmf.getLxmfDestination().getOrThrow()
            // withTimeoutOrNull(500) turns "nothing arrived" into null after half a second.
            val received = async(start = UNDISPATCHED) { withTimeoutOrNull(500) { lxmf.observeMessages().first() } }
            peer.send_lxmf(local.hash, "", "spam", null)
            // null means the blocked peer's message never reached observeMessages within the
            // timeout.
            assertNull(received.await())
        }

    @Test
    fun exportedIdentityImportsWithTheSameKeys() =
        runBlocking {
            start()
            val id = core.createIdentity().getOrThrow()
            val file = File(context.filesDir, "export.identity")
            // The private key is written to a file, and the import below reads back the raw bytes
            // under a new display name.
            core.exportIdentityFile(id.privateKey!!, file.path)
            val imported = core.importIdentityFile(file.readBytes(), "Me")
            assertEquals(id.hash.toHex(), imported["identity_hash"])
            // Hash and public key must match the original, so the same key material was restored.
            assertArrayEquals(id.publicKey, imported["public_key"] as ByteArray)
        }

    @Test
    fun propagationNodeHandsOverKeptMessages() =
        runBlocking {
            start()
            // Peer(true) acts as the node that the next message is sent via.
            val node = Network.Peer(true)
            node.announce(null)
            val peer = Network.Peer(false)
            peer.announce(null)
            val local = lxmf.getLxmfDestination().getOrThrow()
            // The message is left at the node rather than delivered straight to Alice.
            assertTrue(peer.send_lxmf_via(node, local.hash, "", "while you were away"))
            // The node must be set as the outbound propagation node before messages are requested
            // from it.
            lxmf.setOutboundPropagationNode(node.hash()).getOrThrow()
            val incoming = async(start = UNDISPATCHED) { lxmf.observeMessages().first() }
            val state = lxmf.requestMessagesFromPropagationNode(null, 10).getOrThrow()
            assertEquals(7, state.state)
            // The state value and a count of one received message are asserted, and the kept
            // message then arrives on observeMessages.
            assertEquals(1, state.messagesReceived)
            assertEquals("while you were away", withTimeout(5_000) { incoming.await() }.content)
        }

    @Test
    fun reloadDetachesAndAttachesOnlyWhatChanged() =
        runBlocking {
            start()
            // Only the configured user interface counts as live after start.
            assertEquals(setOf("Uplink"), admin.liveUserInterfaceNames())
            // Uplink comes back disabled and Local is new, so the reload detaches the one and
            // attaches the other.
            admin.reloadInterfaces(listOf(uplink.copy(enabled = false), InterfaceConfig.TCPServer(name = "Local")))
            assertEquals(setOf("Local"), admin.liveUserInterfaceNames())
            // Stats are available for the newly attached Local interface.
            assertNotNull(admin.getInterfaceStats("Local"))
        }

    @Test
    fun callTransportIdentifiesCallerAndCarriesFramesBothWays() =
        runBlocking {
            start()
            val transport = PythonNetworkTransport(backend)
            // The callee hosts a destination under lxst and telephony, which establishLink dials.
            val callee = Network.Peer(false, "lxst", "telephony")
            callee.announce(null)
            var inbound: RNS.Link? = null
            // Captures the link as the callee sees it, so the caller's identity can be read from
            // that side.
            callee.destination.set_link_established_callback({ l: PyObject -> inbound = PyObject.unwrap(l) as RNS.Link })
            val signals = mutableListOf<Int>()
            transport.packetHandler =
                object : AudioPacketHandler {
                    override fun receiveAudioPacket(packet: ByteArray) = Unit

                    override fun receiveSignal(signal: Int) {
                        signals += signal
                    }
                }

            assertTrue(transport.establishLink(callee.hash()))
            // The callee sees the caller identified by the backend's LXMF identity.
            assertArrayEquals(lxmf.getLxmfIdentity().getOrThrow().hash, inbound!!.get_remote_identity().hash)
            transport.sendPacket(byteArrayOf(1, 2, 3))
            // The callee received exactly one packet: a MessagePack map with a single value, whose
            // binary payload must be the bytes sent.
            val frame = MessagePack.newDefaultUnpacker(callee.received.single()).unpackValue().asMapValue().map().values.single()
            assertArrayEquals(byteArrayOf(1, 2, 3), frame.asBinaryValue().asByteArray())
            // Packs a one-entry map of key 0 to the array [3], sent back over the inbound link,
            // and the transport passes the 3 on to receiveSignal.
            val busy = MessagePack.newDefaultBufferPacker().apply { packMapHeader(1).packInt(0).packArrayHeader(1).packInt(3) }.toByteArray()
            assertTrue(RNS.Packet(inbound, busy).send())
            assertEquals(listOf(3), signals)
        }
}
