/*
 * Builds the real repositories and managers over in-memory Room databases, with proxy fakes for
 * the RNS core, LXMF, transport admin and backend. The network status stays INITIALIZING while one
 * TCP interface is imported. The path then runs from the import, to the config manager's pending
 * changes and the persisted apply flag, to StartupConfigLoader reading the interface back.
 * Flipping the status to READY must lead the started RnsTransportRecoveryManager to reload
 * interfaces with that interface, clear the flag and clear the pending changes.
 */
package network.columba.app.service

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import network.columba.app.data.crypto.IdentityKeyEncryptor
import network.columba.app.data.crypto.IdentityKeyMigrator
import network.columba.app.data.crypto.IdentityKeyProvider
import network.columba.app.data.database.InterfaceDatabase
import network.columba.app.data.db.ColumbaDatabase
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.repository.ConversationRepository
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.data.repository.IdentityRepository
import network.columba.app.data.repository.PreferredPropagationNodeRepository
import network.columba.app.notifications.NotificationHelper
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.BackendCapabilities
import network.columba.app.rns.api.RnsBackend
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTransportAdmin
import network.columba.app.rns.api.model.InterfaceConfig
import network.columba.app.rns.api.model.NetworkStatus
import network.columba.app.service.manager.InterfaceTransportObserver
import network.columba.app.service.manager.RnsTransportRecoveryManager
import network.columba.app.startup.ConfigApplyFlagManager
import network.columba.app.startup.StartupConfigLoader
import network.columba.app.testing.eventually
import network.columba.app.testing.fake
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Saving interfaces while the stack can't take them live marks the config for apply; READY applies it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class InterfaceConfigApplyTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries is needed because runBlocking calls on the test thread reach the DAOs
     * directly.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ColumbaDatabase::class.java).allowMainThreadQueries().build()
    private val interfaceDb = Room.inMemoryDatabaseBuilder(context, InterfaceDatabase::class.java).allowMainThreadQueries().build()
    /**
     * SupervisorJob stops one failing child coroutine from cancelling its siblings. The scope is
     * cancelled in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        // The scope is cancelled before the databases close so that no background coroutine is
        // left using a closed database.
        scope.cancel()
        db.close()
        interfaceDb.close()
    }

    @Test
    fun savedInterfaceIsMarkedForApplyReadBackAndAppliedWhenReady() {
        // This flow is the single lever for readiness: getNetworkStatus returns it, and setting it
        // to READY later triggers the apply.
        val status = MutableStateFlow<NetworkStatus>(NetworkStatus.INITIALIZING)
        val reloaded = mutableListOf<List<InterfaceConfig>>()
        // Every call other than getNetworkStatus gets an empty flow, so collectors of those
        // streams simply finish.
        val core = fake<RnsCore> { name, _ -> if (name == "getNetworkStatus") status else emptyFlow<Any>() }
        val lxmf = fake<RnsLxmf> { _, _ -> emptyFlow<Any>() }
        @Suppress("UNCHECKED_CAST")
        val admin = fake<RnsTransportAdmin> { name, a -> if (name == "reloadInterfaces") reloaded.add(a[0] as List<InterfaceConfig>).let { Unit } else Unit }
        // The backend reports UNKNOWN capabilities, and every other backend call answers null.
        val backend = fake<RnsBackend> { name, _ -> if (name == "getCapabilities") MutableStateFlow(BackendCapabilities.UNKNOWN) else null }
        val encryptor = IdentityKeyEncryptor()
        val keys = IdentityKeyProvider(context, db.localIdentityDao(), encryptor)
        val identities = IdentityRepository(db.localIdentityDao(), db, context, Dispatchers.IO, encryptor, IdentityKeyMigrator(context, db.localIdentityDao(), encryptor), keys)
        val settings = SettingsRepository(context, CustomThemeRepository(db.customThemeDao()))
        val interfaces = InterfaceRepository(interfaceDb.interfaceDao())
        val conversations = ConversationRepository(db, db.conversationDao(), db.messageDao(), db.draftDao(), db.threadDao(), identities)
        val announces = AnnounceRepository(db.announceDao(), db.contactDao())
        val contacts = ContactRepository(db.contactDao(), identities)
        val observer = InterfaceTransportObserver(context, interfaces, admin)
        val configManager =
            InterfaceConfigManager(
                context, core, admin, interfaces, identities, keys, conversations,
                MessageCollector(core, lxmf, conversations, announces, contacts, identities, NotificationHelper(context, settings, ActiveConversationManager()), db.peerIconDao(), db.messageDao()),
                db, settings, AutoAnnounceManager(settings, identities, core, scope),
                IdentityResolutionManager(db.contactDao(), db.conversationDao(), db.localIdentityDao(), core),
                PropagationNodeManager(settings, contacts, announces, core, lxmf, PreferredPropagationNodeRepository(db.preferredPropagationNodeDao()), observer, scope, Dispatchers.Default, Clock.systemUTC()),
                observer, scope,
            )
        val flags = ConfigApplyFlagManager(context)
        // The recovery manager starts before the import and before READY, so it is running when
        // the status changes.
        RnsTransportRecoveryManager(core, admin, backend, interfaces, configManager, flags, observer, scope).start()

        val home = InterfaceConfig.TCPClient(name = "Home", targetHost = "10.0.0.2", targetPort = 4242)
        // importInterfaces is a suspend call, so runBlocking waits for it to return before the
        // assertions.
        val result = runBlocking { InterfaceImportManager(interfaces, backend, admin, observer, configManager).importInterfaces(listOf(home)) }

        // With the status still INITIALIZING, the import is not applied live.
        assertFalse(result.appliedLive)
        assertTrue(configManager.pendingChanges.value.hasPendingChanges)
        // eventually polls for up to 5 seconds because the flag may be written from the background
        // scope.
        assertTrue(eventually { flags.isApplyPending() })
        // The pending interface is already readable through the startup loader before any apply.
        val loaded = runBlocking { StartupConfigLoader(interfaces, identities, settings, observer).loadConfig() }
        assertEquals(listOf("Home"), loaded.interfaces.map { it.name })

        // Switching to READY is expected to apply the pending config without any further call from
        // the test.
        status.value = NetworkStatus.READY
        assertTrue(eventually { !flags.isApplyPending() })
        // last() checks the most recent reload, which must carry the imported interface.
        assertEquals(listOf("Home"), reloaded.last().map { it.name })
        assertFalse(configManager.pendingChanges.value.hasPendingChanges)
    }
}
