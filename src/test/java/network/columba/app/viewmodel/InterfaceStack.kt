/*
 * Builds the interface repository, InterfaceConfigManager and InterfaceImportManager that the
 * interface view models need, over in-memory Room databases, with the network side built by fake
 * so each call is answered by method name. The core returns the mutable status flow for
 * getNetworkStatus and an empty flow for every other call. The transport admin adds each list
 * passed to reloadInterfaces to reloaded, so tests can see which interfaces the stack was told to
 * run. One observer and one admin are shared by both managers and by the tests. close cancels the
 * IO scope and then closes both databases.
 */
package network.columba.app.viewmodel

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
import network.columba.app.service.ActiveConversationManager
import network.columba.app.service.AutoAnnounceManager
import network.columba.app.service.IdentityResolutionManager
import network.columba.app.service.InterfaceConfigManager
import network.columba.app.service.InterfaceImportManager
import network.columba.app.service.MessageCollector
import network.columba.app.service.PropagationNodeManager
import network.columba.app.service.manager.InterfaceTransportObserver
import network.columba.app.testing.fake

/** The interface repository and the managers the interface view models take, over in-memory databases. */
class InterfaceStack : AutoCloseable {
    val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets tests read the repositories with runBlocking on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ColumbaDatabase::class.java).allowMainThreadQueries().build()
    private val interfaceDb = Room.inMemoryDatabaseBuilder(context, InterfaceDatabase::class.java).allowMainThreadQueries().build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val status = MutableStateFlow<NetworkStatus>(NetworkStatus.READY)

    /** Each interface list the stack was told to run. */
    val reloaded = mutableListOf<List<InterfaceConfig>>()
    /**
     * getNetworkStatus returns status itself, so a test can change the status that the managers
     * observe.
     */
    private val core = fake<RnsCore> { name, _ -> if (name == "getNetworkStatus") status else emptyFlow<Any>() }

    @Suppress("UNCHECKED_CAST")
    val admin = fake<RnsTransportAdmin> { name, a -> if (name == "reloadInterfaces") reloaded.add(a[0] as List<InterfaceConfig>).let { Unit } else emptyFlow<Any>() }
    /**
     * Capabilities stay UNKNOWN; every other backend method returns null.
     */
    val backend = fake<RnsBackend> { name, _ -> if (name == "getCapabilities") MutableStateFlow(BackendCapabilities.UNKNOWN) else null }
    val interfaces = InterfaceRepository(interfaceDb.interfaceDao())
    val observer = InterfaceTransportObserver(context, interfaces, admin)
    val configManager: InterfaceConfigManager
    val importManager: InterfaceImportManager

    init {
        // The same encryptor instance goes to the key provider, the migrator and the identity
        // repository.
        val encryptor = IdentityKeyEncryptor()
        val keys = IdentityKeyProvider(context, db.localIdentityDao(), encryptor)
        val identities = IdentityRepository(db.localIdentityDao(), db, context, Dispatchers.IO, encryptor, IdentityKeyMigrator(context, db.localIdentityDao(), encryptor), keys)
        val settings = SettingsRepository(context, CustomThemeRepository(db.customThemeDao()))
        val conversations = ConversationRepository(db, db.conversationDao(), db.messageDao(), db.draftDao(), db.threadDao(), identities)
        val announces = AnnounceRepository(db.announceDao(), db.contactDao())
        val contacts = ContactRepository(db.contactDao(), identities)
        // Every LXMF call returns an empty flow.
        val lxmf = fake<RnsLxmf> { _, _ -> emptyFlow<Any>() }
        // The config manager gets the shared admin, observer and scope. The propagation node
        // manager inside it also takes the same observer and a UTC clock.
        configManager =
            InterfaceConfigManager(
                context, core, admin, interfaces, identities, keys, conversations,
                MessageCollector(core, lxmf, conversations, announces, contacts, identities, NotificationHelper(context, settings, ActiveConversationManager()), db.peerIconDao(), db.messageDao()),
                db, settings, AutoAnnounceManager(settings, identities, core, scope),
                IdentityResolutionManager(db.contactDao(), db.conversationDao(), db.localIdentityDao(), core),
                PropagationNodeManager(settings, contacts, announces, core, lxmf, PreferredPropagationNodeRepository(db.preferredPropagationNodeDao()), observer, scope, Dispatchers.Default, Clock.systemUTC()),
                observer, scope,
            )
        // Constructed after configManager, which it takes as a dependency.
        importManager = InterfaceImportManager(interfaces, backend, admin, observer, configManager)
    }

    override fun close() {
        // The scope is cancelled first, before the databases that its coroutines may use are
        // closed.
        scope.cancel()
        db.close()
        interfaceDb.close()
    }
}
