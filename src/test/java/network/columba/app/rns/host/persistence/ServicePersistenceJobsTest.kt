/*
 * Runs the service process's persistence managers against an in-memory Room database and a fake
 * backend whose message and announce flows the tests drive by hand. setUp inserts an active local
 * identity and sets the mirror-written flag. It swaps the notifier's enabled check and post call
 * for recording overrides, starts the managers, and waits until both flows have a subscriber. The
 * tests then emit events and poll the database and the recorded tags. tearDown resets the
 * overrides, which outlive the test instance, and cancels the scope before closing the database.
 */
package network.columba.app.rns.host.persistence

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.util.HashUtils
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTelemetry
import network.columba.app.rns.api.model.AnnounceEvent
import network.columba.app.rns.api.model.LocationTelemetry
import network.columba.app.rns.api.model.ReceivedMessage
import network.columba.app.rns.api.notify.MessageNotificationBridge
import network.columba.app.rns.api.util.hexToBytes
import network.columba.app.rns.host.di.ServiceModule
import network.columba.app.rns.host.notifications.ServiceMessageNotifier
import network.columba.app.testing.eventually
import network.columba.app.testing.fake
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The service process's persistence: what the backend reports ends up in the database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServicePersistenceJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Main-thread queries are allowed because the test reads the DAOs from runBlocking on its own
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ColumbaDatabase::class.java).allowMainThreadQueries().build()
    private val messages = MutableSharedFlow<ReceivedMessage>()
    private val announces = MutableSharedFlow<AnnounceEvent>()
    /**
     * Answers by method name: observeAnnounces gets the test's flow, and every other call gets an
     * empty flow.
     */
    private val core = fake<RnsCore> { name, _ -> if (name == "observeAnnounces") announces else emptyFlow<Any>() }
    private val lxmf = fake<RnsLxmf> { name, _ -> if (name == "observeMessages") messages else emptyFlow<Any>() }
    private val telemetry = fake<RnsTelemetry> { _, _ -> MutableSharedFlow<LocationTelemetry>() }
    /**
     * The property getters arrive as getCore and getLxmf; any other member, telemetry included,
     * gets the telemetry fake.
     */
    private val backend =
        fake<RnsBackend> { name, _ ->
            when (name) {
                "getCore" -> core
                "getLxmf" -> lxmf
                else -> telemetry
            }
        }
    /**
     * Dispatchers.IO keeps the manager jobs off the test thread, and SupervisorJob keeps each job
     * independent of the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Guarded by synchronized on itself, because the post override runs on manager threads.
     */
    private val posted = mutableListOf<String?>()
    private val managers = ServiceModule.createManagers(context, db)
    private val peer = "0a1b2c3d4e5f60718293a4b5c6d7e8f9"

    @Before
    fun setUp() {
        runBlocking {
            // The active identity "me" is the one that stored messages and conversations are keyed
            // to below.
            db.localIdentityDao().insert(
                LocalIdentityEntity(identityHash = "me", displayName = "Me", destinationHash = "ff".repeat(16), filePath = "", createdTimestamp = 1, isActive = true),
            )
        }
        // Sets the mirror-written flag in the cross-process preferences before the managers start.
        context.getSharedPreferences(MessageNotificationBridge.CROSS_PROCESS_PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(MessageNotificationBridge.KEY_MIRROR_WRITTEN, true).commit()
        ServiceMessageNotifier.notificationsEnabledOverride = { true }
        // Records each posted tag instead of showing a notification.
        ServiceMessageNotifier.postOverride = { tag, _, _ -> synchronized(posted) { posted += tag } }
        managers.start(scope, backend)
        runBlocking {
            // Waits for the managers to subscribe, since these replay-free flows drop any emit
            // made before that.
            messages.subscriptionCount.first { it > 0 }
            announces.subscriptionCount.first { it > 0 }
        }
    }

    @After
    fun tearDown() {
        // Cancelling first stops the managers before the database they write to is closed.
        scope.cancel()
        ServiceMessageNotifier.notificationsEnabledOverride = null
        ServiceMessageNotifier.postOverride = null
        db.close()
    }

    @Test
    fun receivedMessageIsStoredAndNotifiedOnce() {
        val message = ReceivedMessage("m1", "Hello there", peer.hexToBytes(), ByteArray(16), 1_000L)
        runBlocking {
            messages.emit(message)
            // The same message id is emitted twice; the second copy is the duplicate.
            messages.emit(message)
        }
        // eventually retries until the row exists and a notification has been posted, since
        // processing runs asynchronously.
        assertTrue(eventually { runBlocking { db.messageDao().messageExists("m1", "me") } && posted.isNotEmpty() })
        val conversation = runBlocking { db.conversationDao().getConversation(peer, "me") }!!
        // An unread count of 1 shows that the duplicate did not count again.
        assertEquals(1, conversation.unreadCount)
        assertEquals("Hello there", conversation.lastMessage)
        // Gives a late second notification time to appear before the list is checked.
        Thread.sleep(200)
        // The repeat is a duplicate: no second notification.
        assertEquals(listOf(MessageNotificationBridge.tag(peer)), synchronized(posted) { posted.toList() })
    }

    @Test
    fun announceIsStoredAndItsNameResolvesTheIdentity() {
        val key = ByteArray(64) { it.toByte() }
        runBlocking {
            announces.emit(AnnounceEvent.LxmfDeliveryAnnounce(peer, null, key, null, "Alice", 2, 5_000L))
        }
        assertTrue(eventually { runBlocking { db.announceDao().getAnnounce(peer) }?.peerName == "Alice" })
        // A later announce without a usable name keeps the known one.
        runBlocking { announces.emit(AnnounceEvent.LxmfDeliveryAnnounce(peer, null, key, null, "", 3, 6_000L)) }
        // Waiting for hops 3 makes sure the second announce was processed before the name is
        // checked.
        assertTrue(eventually { runBlocking { db.announceDao().getAnnounce(peer) }?.hops == 3 })
        assertEquals("Alice", runBlocking { db.announceDao().getAnnounce(peer) }?.peerName)
        // The identity hash is derived from the announced public key, and the persistence manager
        // must resolve it to the announced name.
        val identityHash = HashUtils.computeIdentityHash(key)
        assertEquals("Alice", runBlocking { managers.persistenceManager.lookupDisplayName(identityHash) })
    }
}
