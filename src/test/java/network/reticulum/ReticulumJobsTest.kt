/*
 * Checks pure transport and LXMF logic with no Android runtime: which announces the filter
 * forwards for each pair of interface modes, how long paths live per mode, how interfaces are
 * ranked for sending, and which queued messages the router delivers when an announce arrives or
 * propagated delivery is retried. The interface test registers on the shared Transport and
 * deregisters in a finally block, so its interfaces do not leak into other tests.
 */
package network.reticulum

import kotlinx.coroutines.runBlocking
import network.reticulum.common.InterfaceMode.ACCESS_POINT
import network.reticulum.common.InterfaceMode.BOUNDARY
import network.reticulum.common.InterfaceMode.FULL
import network.reticulum.common.InterfaceMode.INTERNAL
import network.reticulum.common.InterfaceMode.ROAMING
import network.reticulum.common.toKey
import network.reticulum.lxmf.DeliveryMethod
import network.reticulum.lxmf.LXMRouter
import network.reticulum.lxmf.LXMessage
import network.reticulum.lxmf.MessageState
import network.reticulum.lxmf.markDeliveryAnnounceOutbound
import network.reticulum.lxmf.retryPropagatedOutbound
import network.reticulum.transport.AnnounceFilter
import network.reticulum.transport.InterfaceRef
import network.reticulum.transport.PrioritizeInterfacesComparator
import network.reticulum.transport.Transport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ReticulumJobsTest {
    @Test
    fun announceFilterFollowsTheModeTable() {
        // Each assertion checks one cell of the mode table: the forwarding mode, a flag, and the
        // source mode, where null means no source mode is given.
        assertTrue(AnnounceFilter.shouldForward(BOUNDARY, true, null))
        assertFalse(AnnounceFilter.shouldForward(BOUNDARY, false, ROAMING))
        assertFalse(AnnounceFilter.shouldForward(ROAMING, false, BOUNDARY))
        assertTrue(AnnounceFilter.shouldForward(ROAMING, false, FULL))
        assertFalse(AnnounceFilter.shouldForward(ACCESS_POINT, true, FULL))
        assertFalse(AnnounceFilter.shouldForward(INTERNAL, false, BOUNDARY))
        // FULL forwards from INTERNAL only when outgoingAnnouncesFromInternal allows it; here it
        // is set to false, so nothing is forwarded.
        assertFalse(AnnounceFilter.shouldForward(FULL, false, INTERNAL, outgoingAnnouncesFromInternal = false))
        assertTrue(AnnounceFilter.shouldForward(FULL, false, null))
        // 21,600,000 ms is 6 hours for ROAMING paths, and 604,800,000 ms is 7 days for BOUNDARY
        // paths.
        assertEquals(21_600_000L, AnnounceFilter.pathExpiryForMode(ROAMING))
        assertEquals(604_800_000L, AnnounceFilter.pathExpiryForMode(BOUNDARY))
    }

    @Test
    fun interfacesSortByBitrateOverTraffic() {
        val fast = InterfaceRef("fast", ByteArray(16) { 1 }, 1_000_000)
        val busy = InterfaceRef("busy", ByteArray(16) { 2 }, 1_000_000)
        val slow = InterfaceRef("slow", ByteArray(16) { 3 }, 1_200)
        // Registering creates the stats entry for each interface hash, which the next line needs
        // for its !! lookup.
        listOf(fast, busy, slow).forEach(Transport::registerInterface)
        // fast and busy share the same third argument, so only the 10,000,000 tx bytes separate
        // them.
        Transport.interfaceStats[busy.hash.toKey()]!!.txBytes = 10_000_000
        try {
            // The heavy traffic pushes busy below even slow, whose third argument is 1,200 against
            // 1,000,000.
            assertEquals(listOf(fast, slow, busy), listOf(busy, slow, fast).sortedWith(PrioritizeInterfacesComparator()))
        } finally {
            listOf(fast, busy, slow).forEach(Transport::deregisterInterface)
        }
    }

    @Test
    fun routerReschedulesOnlyMatchingMessagesAndDeliversThem() = runBlocking {
        val dest = ByteArray(16) { 5 }
        val delivered = mutableListOf<LXMessage>()
        // The delivery callback records each message and returns true.
        val router = LXMRouter { delivered += it; true }
        // Long.MAX_VALUE pushes each message's next attempt out of reach, so a message is only
        // delivered when one of the calls below picks it.
        val direct = LXMessage(dest, byteArrayOf(1)).apply { nextDeliveryAttempt = Long.MAX_VALUE }
        val propagated = LXMessage(dest, byteArrayOf(2), DeliveryMethod.PROPAGATED).apply { nextDeliveryAttempt = Long.MAX_VALUE }
        val other = LXMessage(ByteArray(16), byteArrayOf(3)).apply { nextDeliveryAttempt = Long.MAX_VALUE }
        router.pendingOutbound += listOf(direct, propagated, other)

        // The hex string is the same 16 bytes of 5 as dest; only direct goes out, since propagated
        // uses the PROPAGATED method and other has a different destination.
        router.markDeliveryAnnounceOutbound("05".repeat(16))
        assertEquals(listOf(direct), delivered)
        assertEquals(MessageState.SENT, direct.state)

        router.retryPropagatedOutbound()
        assertEquals(listOf(direct, propagated), delivered)
        // Both delivered messages leave the queue, so only the message for the other destination
        // remains.
        assertEquals(listOf(other), router.pendingOutbound)
    }
}
