/*
 * Blocks a peer through a real BlockedPeerRepository over a test install. It then drives
 * BlockedUsersViewModel to turn blackholing on and to unblock the peer, and checks both the stored
 * rows and the calls made on the network core. The core is a dynamic Proxy that records each
 * method it is called with as name:firstArgument, so the test can poll until an expected call
 * appears.
 */
package network.columba.app.viewmodel

import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.data.repository.BlockedPeerRepository
import network.columba.app.data.repository.TestInstall
import network.columba.app.rns.api.RnsCore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BlockedUsersViewModelTest {
    @Test
    fun blackholeAndUnblockReachTheStoreAndTheRunningStack() {
        val install = TestInstall()
        runBlocking { install.addActiveIdentity() }
        val db = install.db
        val repo = BlockedPeerRepository(db.blockedPeerDao(), db.announceDao(), db.contactDao(), db.conversationDao(), install.identities)
        val calls = mutableListOf<String>()
        val core =
            Proxy.newProxyInstance(RnsCore::class.java.classLoader, arrayOf(RnsCore::class.java)) { _, method, args ->
                calls += method.name.substringBefore('-') + ":" + args?.firstOrNull()
                Unit // a Result<Unit> is returned unboxed: its value
            } as RnsCore
        val peer = "c3".repeat(16)
        val peerIdentity = "d4".repeat(16)
        // The peer starts blocked with blackholing off, so the toggle below is a real change.
        runBlocking { repo.blockPeer(peer, peerIdentity, "Mallory", blackholeEnabled = false) }
        val vm = BlockedUsersViewModel(repo, core)

        // Polls for up to 10 s, pumping the main looper so that work in the view model's coroutine
        // scope can run.
        fun settle(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!done() && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
        }
        val entity = runBlocking { repo.getBlockedPeers().first() }.single()
        vm.toggleBlackhole(entity, true)
        settle { "blackholeIdentity:$peerIdentity" in calls }
        assertTrue(runBlocking { repo.getBlockedPeers().first() }.single().isBlackholeEnabled)

        vm.unblockPeer(entity)
        settle { "unblockDestination:$peer" in calls }
        // Unblocking removes the row and also lifts the blackhole on the identity, even though the
        // wait above was only for unblockDestination.
        assertEquals(emptyList<Any>(), runBlocking { repo.getBlockedPeers().first() })
        assertTrue(calls.toString(), "unblackholeIdentity:$peerIdentity" in calls)
    }
}
