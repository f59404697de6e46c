/*
 * Runs two Telephone instances in one Robolectric process, each built on its own Loopback, which
 * serves as both its network transport and its audio handler. Each loopback's peer is the other
 * telephone, so packets, signals and link teardown from one side go straight into the other, and a
 * call placed on A rings, is answered and is hung up on B with no network. The first two tests
 * drive call set-up, audio, mute, hangup, a busy peer and an unreachable peer, and check the
 * listener logs. The third test drives a CallCoordinator against a CallController that only
 * records calls.
 */
package tech.solvivio.lxst.telephone

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tech.solvivio.lxst.audio.Signalling
import tech.solvivio.lxst.codec.Raw
import tech.solvivio.lxst.core.AudioPacketHandler
import tech.solvivio.lxst.core.CallCoordinator
import tech.solvivio.lxst.core.CallController
import network.columba.app.rns.api.model.CallState
import tech.solvivio.lxst.network.NetworkTransport

/** Two telephones in one process joined by a loopback link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TelephoneCallTest {
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * reachable is what establishLink answers; pair passes it only to A's loopback, so B's link
     * always succeeds.
     */
    private class Loopback(private val reachable: Boolean) : NetworkTransport, AudioPacketHandler {
        lateinit var peer: Telephone
        val sentFrames = CopyOnWriteArrayList<ByteArray>()

        override suspend fun establishLink(destinationHash: ByteArray) = reachable

        override fun sendPacket(packet: ByteArray) = peer.receiveAudioPacket(packet)

        override fun sendSignal(signal: Int) = peer.receiveSignal(signal)

        // Tearing down the link hangs up the peer, which is how a hangup on one end reaches the
        // other end in the first test.
        override fun teardownLink() = peer.hangup()

        // Every packet handed here is recorded before it goes to the peer, so sentFrames counts
        // what left this loopback's telephone; the mute and hangup checks compare its size.
        override fun receiveAudioPacket(packet: ByteArray) {
            sentFrames += packet
            sendPacket(packet)
        }

        override fun receiveSignal(signal: Int) = sendSignal(signal)
    }

    /**
     * Records callbacks as short strings (ringing for the caller, incoming for the callee,
     * ended:<reason>) so a test can compare whole sequences.
     */
    private class Events : Telephone.Listener {
        val log = CopyOnWriteArrayList<String>()

        override fun onRinging(incoming: Boolean) { log += if (incoming) "incoming" else "ringing" }

        override fun onEstablished() { log += "established" }

        override fun onEnded(reason: Int) { log += "ended:$reason" }
    }

    private lateinit var la: Loopback
    private lateinit var lb: Loopback

    private fun pair(reachable: Boolean = true): Triple<Telephone, Telephone, Pair<Events, Events>> {
        la = Loopback(reachable)
        lb = Loopback(true)
        val a = Telephone(context, la, la)
        val b = Telephone(context, lb, lb)
        // Each loopback forwards into the other telephone, so A's traffic lands on B and B's lands
        // on A; both peers must be set before any call.
        la.peer = b; lb.peer = a
        val ea = Events().also { a.listener = it }
        val eb = Events().also { b.listener = it }
        return Triple(a, b, ea to eb)
    }

    @Test
    fun callRingsIsAnsweredCarriesAudioBothWaysHonoursMuteAndHangsUpBothEnds() = runBlocking {
        val (a, b, events) = pair()
        a.call(ByteArray(16) { 1 }, Profile.QUALITY_HIGH)
        assertEquals(Signalling.STATUS_RINGING, a.callStatus)
        assertEquals(Signalling.STATUS_RINGING, b.callStatus)
        // The caller's profile reaches the callee along with the call.
        assertEquals(Profile.QUALITY_HIGH, b.activeProfile)
        b.answer()
        assertEquals(Signalling.STATUS_ESTABLISHED, a.callStatus)
        assertEquals(Signalling.STATUS_ESTABLISHED, b.callStatus)

        // Frames go out encoded by the profile's codec and come back as the same samples.
        val tone = FloatArray(480) { if (it % 2 == 0) 0.5f else -0.25f }
        a.transmitFrame(tone)
        // The tone alternates 0.5 and -0.25, so a Raw decode must give 480 samples that start 0.5,
        // -0.25 within 1e-3, showing the samples put in come out unchanged.
        assertTrue(la.sentFrames.any { Raw().decode(it).let { d -> d.size == 480 && kotlin.math.abs(d[0] - 0.5f) < 1e-3f && kotlin.math.abs(d[1] + 0.25f) < 1e-3f } })
        b.transmitFrame(FloatArray(480) { 0.125f })
        assertTrue(lb.sentFrames.any { Raw().decode(it).let { d -> d.size == 480 && kotlin.math.abs(d[479] - 0.125f) < 1e-3f } })
        assertTrue(a.lastReceivedFrame != null && b.lastReceivedFrame != null)

        // Muted, nothing leaves A: neither its microphone frames nor a frame handed in.
        a.muted = true
        // The first pause lets frames already under way settle before the baseline is taken; the
        // second gives any frame that still leaks out time to show up.
        Thread.sleep(200)
        val sentWhileMuted = la.sentFrames.size
        a.transmitFrame(FloatArray(480))
        Thread.sleep(200)
        assertEquals(sentWhileMuted, la.sentFrames.size)
        a.muted = false
        a.transmitFrame(FloatArray(480) { -0.5f })
        assertTrue(la.sentFrames.size > sentWhileMuted)

        a.hangup()
        assertEquals(Signalling.STATUS_AVAILABLE, a.callStatus)
        assertEquals(Signalling.STATUS_AVAILABLE, b.callStatus)
        // Both ends report end reason 3, though only A hung up.
        assertEquals(listOf("ringing", "established", "ended:3"), events.first.log)
        assertEquals(listOf("incoming", "established", "ended:3"), events.second.log)
        val sentAfterHangup = lb.sentFrames.size
        b.transmitFrame(FloatArray(480) { 0.9f })
        assertEquals(sentAfterHangup, lb.sentFrames.size)
    }

    @Test
    fun busyPeerAndUnreachablePeerEndTheCallWithTheirReason() = runBlocking {
        val (a, b, events) = pair()
        b.incomingEnabled = false
        a.call(ByteArray(16))
        // The busy answer arrives asynchronously, so the test waits before checking that A is
        // available again with reason 1.
        Thread.sleep(2_000)
        assertEquals(Signalling.STATUS_AVAILABLE, a.callStatus)
        assertEquals(listOf("ended:1"), events.first.log)

        val (c, _, ev2) = pair(reachable = false)
        c.call(ByteArray(16))
        // With establishLink answering false, the call has ended by the time call returns, with
        // reason 0 and no audio ever received.
        assertEquals(Signalling.STATUS_AVAILABLE, c.callStatus)
        assertEquals(listOf("ended:0"), ev2.first.log)
        assertNull(c.lastReceivedFrame)
    }

    @Test
    fun coordinatorTracksTheCallAndItsDuration() = runBlocking {
        val calls = CopyOnWriteArrayList<String>()
        val coordinator = CallCoordinator()
        coordinator.callController =
            object : CallController {
                override suspend fun call(destinationHash: String) { calls += "call:$destinationHash" }

                override suspend fun answer() { calls += "answer" }

                override suspend fun hangup() { calls += "hangup" }

                override fun muteMicrophone(muted: Boolean) { calls += "mute:$muted" }

                override fun setSpeaker(enabled: Boolean) { calls += "speaker:$enabled" }
            }
        coordinator.initiateCall("ab")
        Thread.sleep(200)
        // Each state check comes after a 200 ms wait, giving the coordinator's updates time to
        // land.
        assertEquals(CallState.Connecting("ab"), coordinator.callState.value)
        coordinator.onCallEstablished("ab")
        Thread.sleep(200)
        assertEquals(CallState.Active("ab"), coordinator.callState.value)
        coordinator.toggleMute()
        coordinator.toggleMute()
        // Backdating the start by 5 000 ms makes the duration at end 5 000 / 1 000 = 5 seconds.
        coordinator._callStartTime.value = System.currentTimeMillis() - 5_000
        coordinator.onCallEnded()
        Thread.sleep(200)
        assertEquals(CallState.Ended, coordinator.callState.value)
        assertEquals(5L, coordinator.callDuration.value)
        // Ended is expected to have given way to Idle within 2.1 s.
        Thread.sleep(2_100)
        assertEquals(CallState.Idle, coordinator.callState.value)
        // Only initiateCall and the two mute toggles reach the controller; onCallEstablished and
        // onCallEnded forward nothing to it.
        assertEquals(listOf("call:ab", "mute:true", "mute:false"), calls)
        assertTrue(coordinator.remoteIdentity.value == null)
    }
}
