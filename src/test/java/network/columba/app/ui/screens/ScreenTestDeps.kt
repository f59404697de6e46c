/*
 * Builds, for each test, one set of the real repositories and managers the screens' view models
 * take, all over the database and context of a fresh TestInstall, so data written through one
 * repository is seen by the others. The RNS layers are fakes answering by the called member's
 * name, so nothing touches a network: core hands out empty flows for observe calls, telephony an
 * idle call state and LXMF empty flows. The interface repository keeps its own in-memory Room
 * database.
 */
package network.columba.app.ui.screens

import androidx.room.Room
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import network.columba.app.data.database.InterfaceDatabase
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.BlockedPeerRepository
import network.columba.app.data.repository.CallHistoryRepository
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.data.repository.PreferredPropagationNodeRepository
import network.columba.app.data.repository.TestInstall
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.RnsCore
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTelephony
import network.columba.app.rns.api.model.CallState
import network.columba.app.service.IdentityResolutionManager
import network.columba.app.service.PropagationNodeManager
import network.columba.app.service.manager.InterfaceTransportObserver
import network.columba.app.testing.fake

/** The repositories and managers the screens' view models take, over one in-memory install; the network stack is idle. */
class ScreenTestDeps {
    /**
     * A new install per instance, so tests do not share stored rows.
     */
    val install = TestInstall()
    val db = install.db
    val context = install.context
    val settings = SettingsRepository(context, CustomThemeRepository(db.customThemeDao()))
    /**
     * Calls whose name starts with "observe" get an empty flow, so collectors finish at once;
     * every other call returns null.
     */
    val core = fake<RnsCore> { name, _ -> if (name.startsWith("observe")) emptyFlow<Any>() else null }
    /**
     * Every call gets a flow holding CallState.Idle, so screens see no call in progress.
     */
    val telephony = fake<RnsTelephony> { _, _ -> MutableStateFlow(CallState.Idle) }
    val contacts = ContactRepository(db.contactDao(), install.identities)
    val announces = AnnounceRepository(db.announceDao(), db.contactDao())
    val blocked = BlockedPeerRepository(db.blockedPeerDao(), db.announceDao(), db.contactDao(), db.conversationDao(), install.identities)
    val callHistory = CallHistoryRepository(db.callHistoryDao(), db.callHistoryDeletionDao(), db.peerIconDao(), install.identities)
    val identityResolution = IdentityResolutionManager(db.contactDao(), db.conversationDao(), db.localIdentityDao(), core)
    /**
     * allowMainThreadQueries keeps Room from failing when the test thread queries it.
     */
    val interfaces = InterfaceRepository(Room.inMemoryDatabaseBuilder(context, InterfaceDatabase::class.java).allowMainThreadQueries().build().interfaceDao())
    /**
     * Runs on its own IO scope with a SupervisorJob, so one failed child does not cancel the
     * others; the clock is the real UTC clock.
     */
    val propagation =
        PropagationNodeManager(
            settings, contacts, announces, core, fake<RnsLxmf> { _, _ -> emptyFlow<Any>() },
            PreferredPropagationNodeRepository(db.preferredPropagationNodeDao()), InterfaceTransportObserver(context, interfaces, fake()),
            CoroutineScope(SupervisorJob() + Dispatchers.IO), Dispatchers.Default, Clock.systemUTC(),
        )
}
