package network.columba.app.rns.host.persistence

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.data.db.dao.AnnounceDao
import network.columba.app.data.db.dao.BlockedPeerDao
import network.columba.app.data.db.dao.ContactDao
import network.columba.app.data.db.dao.ConversationDao
import network.columba.app.data.db.dao.LocalIdentityDao
import network.columba.app.data.db.dao.MessageDao
import network.columba.app.data.db.dao.PeerActivityDao
import network.columba.app.data.db.dao.PeerIdentityDao
import network.columba.app.data.db.dao.ThreadDao
import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.db.entity.ConversationEntity
import network.columba.app.data.db.entity.LocalIdentityEntity
import network.columba.app.data.db.entity.MessageEntity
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
import network.columba.app.rns.host.manager.ServiceNotificationManager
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

/**
 * The service process's persistence: what the backend reports is stored, and a new message
 * raises its notification once. The tables are in-memory maps behind the DAO interfaces.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ServicePersistenceJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val announces = ConcurrentHashMap<String, AnnounceEntity>()
    private val messages = ConcurrentHashMap<String, MessageEntity>()
    private val handled = ConcurrentHashMap.newKeySet<String>()
    private val conversations = ConcurrentHashMap<String, ConversationEntity>()
    private val me = LocalIdentityEntity("me", "Me", "ff".repeat(16), "", createdTimestamp = 1, isActive = true)
    private val persistence =
        ServicePersistenceManager(
            fake<AnnounceDao> { name, a ->
                when (name) {
                    "getAnnounce" -> announces[a[0]]
                    "upsertAnnounce" -> announces.put((a[0] as AnnounceEntity).destinationHash, a[0] as AnnounceEntity).let { Unit }
                    "findByIdentityHash" -> announces.values.filter { it.computedIdentityHash == a[0] }
                    else -> Unit
                }
            },
            fake<PeerIdentityDao> { name, _ -> if (name == "getPeerIdentity") null else Unit },
            fake<PeerActivityDao> { name, _ -> if (name == "recordActivityOnce") true else Unit },
            fake<MessageDao> { name, a ->
                when (name) {
                    "messageExists" -> messages.containsKey(a[0])
                    "insertMessage" -> messages.put((a[0] as MessageEntity).id, a[0] as MessageEntity).let { Unit }
                    "ackNotificationHandled" -> if (messages.containsKey(a[0]) && handled.add(a[0] as String)) 1 else 0
                    "unackNotificationHandled" -> if (handled.remove(a[0])) 1 else 0
                    else -> Unit
                }
            },
            fake<ConversationDao> { name, a ->
                when (name) {
                    "getConversation" -> conversations[a[0]]
                    "insertConversation", "updateConversation" ->
                        conversations.put((a[0] as ConversationEntity).peerHash, a[0] as ConversationEntity).let { Unit }
                    else -> Unit
                }
            },
            fake<ContactDao> { _, _ -> null },
            fake<ThreadDao>(),
            fake<LocalIdentityDao> { name, _ -> if (name == "getActiveIdentitySync") me else null },
            fake<BlockedPeerDao> { name, _ -> if (name == "isBlocked") false else Unit },
        )
    private val messageFlow = MutableSharedFlow<ReceivedMessage>()
    private val announceFlow = MutableSharedFlow<AnnounceEvent>()
    private val core = fake<RnsCore> { name, _ -> if (name == "observeAnnounces") announceFlow else emptyFlow<Any>() }
    private val lxmf = fake<RnsLxmf> { name, _ -> if (name == "observeMessages") messageFlow else emptyFlow<Any>() }
    private val telemetry = fake<RnsTelemetry> { _, _ -> MutableSharedFlow<LocationTelemetry>() }
    private val backend = fake<RnsBackend> { name, _ -> mapOf("getCore" to core, "getLxmf" to lxmf)[name] ?: telemetry }
    private val managers =
        ServiceModule.ServiceManagers(
            ServiceNotificationManager(context),
            persistence,
            ServiceMessageNotifier(context, persistence, ServiceSettingsAccessor(context)),
        )
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val posted = mutableListOf<String?>()
    private val peer = "0a1b2c3d4e5f60718293a4b5c6d7e8f9"

    @Before
    fun setUp() {
        context.getSharedPreferences(MessageNotificationBridge.CROSS_PROCESS_PREFS_NAME, Context.MODE_PRIVATE)
            .edit().putBoolean(MessageNotificationBridge.KEY_MIRROR_WRITTEN, true).commit()
        ServiceMessageNotifier.notificationsEnabledOverride = { true }
        ServiceMessageNotifier.postOverride = { tag, _, _ -> synchronized(posted) { posted += tag } }
        managers.start(scope, backend)
        runBlocking {
            messageFlow.subscriptionCount.first { it > 0 }
            announceFlow.subscriptionCount.first { it > 0 }
        }
    }

    @After
    fun tearDown() {
        scope.cancel()
        ServiceMessageNotifier.notificationsEnabledOverride = null
        ServiceMessageNotifier.postOverride = null
    }

    @Test
    fun receivedMessageIsStoredAndNotifiedOnce() {
        val message = ReceivedMessage("m1", "  Hello there ", peer.hexToBytes(), ByteArray(16), 1_000L)
        runBlocking {
            messageFlow.emit(message)
            messageFlow.emit(message)
        }
        assertTrue(eventually { messages.containsKey("m1") && synchronized(posted) { posted.isNotEmpty() } })
        val stored = messages.getValue("m1")
        assertEquals(peer, stored.conversationHash)
        assertEquals("Hello there", stored.content)
        assertEquals(1, conversations.getValue(peer).unreadCount)
        Thread.sleep(300)
        // The repeat is a duplicate: neither stored again nor notified again.
        assertEquals(listOf(MessageNotificationBridge.tag(peer)), synchronized(posted) { posted.toList() })
        assertEquals(1, conversations.getValue(peer).unreadCount)
    }

    @Test
    fun announceIsStoredAndItsNameResolvesTheIdentity() {
        val key = ByteArray(64) { it.toByte() }
        runBlocking { announceFlow.emit(AnnounceEvent.LxmfDeliveryAnnounce(peer, null, key, null, "Alice", 2, 5_000L)) }
        assertTrue(eventually { announces[peer]?.peerName == "Alice" })
        assertEquals("PEER", announces.getValue(peer).nodeType)
        // A later announce without a usable name keeps the known one.
        runBlocking { announceFlow.emit(AnnounceEvent.LxmfDeliveryAnnounce(peer, null, key, null, "", 3, 6_000L)) }
        assertTrue(eventually { announces[peer]?.hops == 3 })
        assertEquals("Alice", announces.getValue(peer).peerName)
        assertEquals("Alice", runBlocking { persistence.lookupDisplayName(HashUtils.computeIdentityHash(key)) })
    }
}
