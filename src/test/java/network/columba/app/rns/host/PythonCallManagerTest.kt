/*
 * Runs real calls between two or three nodes in one process. Each Node owns its own
 * ChaquopyRnsBackend, CallCoordinator and in-memory call history. Each is initialised with no
 * interfaces and its own data directory, and builds a PythonCallManager over them. Tests drive
 * calls through backend.telephony, then poll with await until the coordinators' callState, the
 * telephones' lastReceivedFrame or the history rows reach the expected value. Nodes are collected
 * in a list so the @After hook shuts every backend down.
 */
package network.columba.app.rns.host

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.chaquo.python.PyObject
import com.chaquo.python.modules.RNS
import java.io.File
import kotlinx.coroutines.runBlocking
import network.columba.app.rns.api.model.CallState
import network.columba.app.rns.api.model.ReticulumConfig
import network.columba.app.rns.api.util.toHex
import network.columba.app.rns.backend.py.ChaquopyRnsBackend
import network.columba.app.rns.host.call.MemoryCallHistoryDao
import network.columba.app.rns.host.call.ServiceCallLifecycle
import network.columba.app.rns.host.call.ServiceProcessIdentity
import network.columba.app.rns.host.persistence.CallsFromContactsGate
import network.columba.app.rns.host.persistence.ServiceSettingsAccessor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.solvivio.lxst.audio.Signalling
import tech.solvivio.lxst.core.CallCoordinator

/** Two identities of this process call each other through the Python backend's stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PythonCallManagerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * An inner class so that it can use the outer context and await.
     */
    private inner class Node(name: String) {
        val history = MemoryCallHistoryDao()
        val coordinator = CallCoordinator()
        val backend = ChaquopyRnsBackend(context, coordinator)
        val manager: PythonCallManager

        init {
            // initialize completes before the manager is built, so the runtime's local identity
            // exists for the manager and for the hash getters.
            runBlocking { backend.core.initialize(ReticulumConfig(File(context.filesDir, name).path, emptyList(), displayName = name)).getOrThrow() }
            val settings = ServiceSettingsAccessor(context)
            // The manager shares this node's backend and coordinator, so its call state shows up
            // in this node's coordinator.
            manager = PythonCallManager(context, backend, PythonNetworkTransport(backend), ServiceCallLifecycle(history, ServiceProcessIdentity()),
                coordinator, settings, CallsFromContactsGate(context, settings))
            // Waits for the manager's setup, so a test does not start a call before it is ready.
            await { manager.setupRan }
        }

        val telephonyHash: String
            get() = RNS.Destination.hash(backend.runtime.localIdentity!!.toJava(RNS.Identity::class.java), "lxst", "telephony").toHex()

        val identityHash: String
            get() = backend.runtime.localIdentity!!.toJava(RNS.Identity::class.java).hash.toHex()

        // single() fails if a call left no history row or more than one.
        fun record() = history.rows.values.single()
    }

    private val nodes = mutableListOf<Node>()

    private fun node(name: String) = Node(name).also { nodes += it }

    @After
    fun stop() = runBlocking { nodes.forEach { it.backend.core.shutdown() } }

    /**
     * Polls every 20 ms and fails with "timed out" after 10 s. It blocks the calling thread, so
     * progress has to come from the backends' own threads.
     */
    private fun await(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun callRingsIsAnsweredCarriesAudioBothWaysAndLeavesOneRecordEachSide() = runBlocking {
        val alice = node("alice")
        val bob = node("bob")
        alice.backend.telephony.initiateCall(bob.telephonyHash).getOrThrow()
        // The caller shows Ringing with the callee's telephony hash, while the callee shows
        // Incoming with the caller's.
        await { alice.coordinator.callState.value == CallState.Ringing(bob.telephonyHash) }
        await { bob.coordinator.callState.value == CallState.Incoming(alice.telephonyHash) }

        bob.backend.telephony.answerCall().getOrThrow()
        await { alice.coordinator.callState.value is CallState.Active && bob.coordinator.callState.value is CallState.Active }

        // Each way while the sender's peer is muted, so only the test's frame arrives; a muted side sends nothing.
        bob.backend.telephony.setCallMuted(true)
        // The unmuted sender's live capture sends frames of its own too, so the test checks that a frame arrives.
        alice.manager.telephone.transmitFrame(FloatArray(480) { 0.5f })
        await { bob.manager.telephone.lastReceivedFrame != null }
        // Snapshot used to check that Bob's muted frame does not replace Alice's last received
        // frame.
        val beforeMuted = alice.manager.telephone.lastReceivedFrame
        bob.manager.telephone.transmitFrame(FloatArray(480) { -0.75f })
        // Same reference: nothing from the muted Bob reached Alice.
        assertTrue(beforeMuted === alice.manager.telephone.lastReceivedFrame)
        bob.backend.telephony.setCallMuted(false)
        // Roles swap, and Bob's frame must now replace Alice's last received frame.
        alice.backend.telephony.setCallMuted(true)
        val beforeUnmuted = alice.manager.telephone.lastReceivedFrame
        bob.manager.telephone.transmitFrame(FloatArray(480) { -0.25f })
        await { alice.manager.telephone.lastReceivedFrame !== beforeUnmuted }
        alice.backend.telephony.setCallMuted(false)

        alice.backend.telephony.hangupCall()
        // Hanging up on one side must end the records on both sides.
        await { alice.record().endedAt != null && bob.record().endedAt != null }
        for ((node, direction) in listOf(alice to "OUTGOING", bob to "INCOMING")) {
            val row = node.record()
            assertEquals(direction, row.direction)
            assertEquals("COMPLETED", row.outcome)
            assertNotNull(row.ringingAt)
            // A completed call has both timestamps, and it cannot end before it connected.
            assertTrue(row.endedAt!! >= row.connectedAt!!)
        }
        // Each side keeps the other by identity.
        assertEquals(bob.identityHash, alice.record().remoteIdentityHash)
        assertEquals(alice.identityHash, bob.record().remoteIdentityHash)
    }

    @Test
    fun secondCallerIsAnsweredBusyWhileTheCallKeepsItsLink() = runBlocking {
        val alice = node("alice")
        val bob = node("bob")
        val carol = node("carol")
        alice.backend.telephony.initiateCall(bob.telephonyHash).getOrThrow()
        await { bob.coordinator.callState.value == CallState.Incoming(alice.telephonyHash) }
        bob.backend.telephony.answerCall().getOrThrow()
        await { alice.coordinator.callState.value is CallState.Active }
        carol.backend.telephony.initiateCall(bob.telephonyHash).getOrThrow()
        // Carol's call ends at once because Bob is already in a call.
        await { carol.history.rows.values.any { it.endedAt != null } }
        assertEquals("BUSY", carol.record().outcome)
        // A caller that identifies and then waits is told busy too: {0: [STATUS_BUSY]}.
        val waiting = RNS.Link(RNS.Destination(bob.backend.runtime.localIdentity!!.toJava(RNS.Identity::class.java), RNS.Destination.OUT, RNS.Destination.SINGLE, "lxst", "telephony"))
        val heard = java.util.concurrent.CopyOnWriteArrayList<ByteArray>()
        // A CopyOnWriteArrayList is used because the callback appends on the Python side while
        // await reads on the test thread.
        waiting.set_packet_callback({ data: PyObject, _: PyObject -> heard += data.toJava(ByteArray::class.java) })
        waiting.identify(carol.backend.runtime.localIdentity!!.toJava(RNS.Identity::class.java))
        await { heard.isNotEmpty() }
        // The first packet must be exactly the busy reply, with nothing else in it.
        assertArrayEquals(byteArrayOf(0x81.toByte(), 0, 0x91.toByte(), Signalling.STATUS_BUSY.toByte()), heard.first())
        alice.backend.telephony.setCallMuted(true)
        val before = alice.manager.telephone.lastReceivedFrame
        // The existing call still carries audio from Bob to Alice after both busy replies.
        bob.manager.telephone.transmitFrame(FloatArray(480) { -0.25f })
        await { alice.manager.telephone.lastReceivedFrame !== before }
        // Bob's call stays Active after turning two callers away.
        assertTrue(bob.coordinator.callState.value is CallState.Active)
    }

    @Test
    fun peerTakingNoCallsAnswersBusyAndRecordsNothing() = runBlocking {
        val alice = node("alice")
        val bob = node("bob")
        // Bob refuses incoming calls, so Alice's call ends as BUSY and Bob keeps no history row at
        // all.
        bob.backend.telephony.setIncomingEnabled(false)
        alice.backend.telephony.initiateCall(bob.telephonyHash).getOrThrow()
        await { alice.history.rows.values.any { it.endedAt != null } }
        assertEquals("BUSY", alice.record().outcome)
        assertTrue(bob.history.rows.isEmpty())
    }

    @Test
    fun callToUnknownPeerFailsWithItsReason() = runBlocking {
        val alice = node("alice")
        // A hash of sixteen 7-bytes was never announced, so initiateCall still succeeds and the
        // failure shows only in the history row.
        alice.backend.telephony.initiateCall(ByteArray(16) { 7 }.toHex()).getOrThrow()
        await { alice.history.rows.values.any { it.endedAt != null } }
        val row = alice.record()
        assertEquals("FAILED", row.outcome)
        assertEquals("PEER_UNREACHABLE", row.failureReason)
        // The call never connected, so connectedAt stays null.
        assertEquals(null, row.connectedAt)
    }
}
