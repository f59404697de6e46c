package network.columba.app.ui.screens

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import network.columba.app.R
import network.columba.app.data.database.InterfaceDatabase
import network.columba.app.data.db.entity.ThreadEntity
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.BlockedPeerRepository
import network.columba.app.data.repository.CallHistoryRepository
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.data.repository.Message
import network.columba.app.data.repository.PreferredPropagationNodeRepository
import network.columba.app.data.repository.ReceivedLocationRepository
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
import network.columba.app.viewmodel.ChatsViewModel
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Chats tab over the real repositories: a stored conversation shows, its card lists its threads, and clicks open them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatsScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun storedConversationShowsAndItsCardOpensAThread() {
        val install = TestInstall()
        val db = install.db
        val peer = "b2".repeat(16)
        val settings = SettingsRepository(install.context, CustomThemeRepository(db.customThemeDao()))
        runBlocking {
            val me = install.addActiveIdentity()
            val message = Message(id = "m1", destinationHash = peer, content = "hello there", timestamp = 1_000, isFromMe = false, status = "delivered")
            install.conversations.saveMessage(peer, "Bob", message, null)
            db.threadDao().insertThreadIgnore(ThreadEntity(ByteArray(16) { 1 }, peer, me.identityHash, title = "Trip", createdAt = 1, lastActivityAt = 2))
            settings.saveThreadsEnabled(true)
        }
        val core = fake<RnsCore> { _, _ -> emptyFlow<Any>() }
        val contacts = ContactRepository(db.contactDao(), install.identities)
        val announces = AnnounceRepository(db.announceDao(), db.contactDao())
        val interfaces = InterfaceRepository(Room.inMemoryDatabaseBuilder(install.context, InterfaceDatabase::class.java).allowMainThreadQueries().build().interfaceDao())
        val propagation =
            PropagationNodeManager(
                settings, contacts, announces, core, fake<RnsLxmf> { _, _ -> emptyFlow<Any>() },
                PreferredPropagationNodeRepository(db.preferredPropagationNodeDao()), InterfaceTransportObserver(install.context, interfaces, fake()),
                CoroutineScope(SupervisorJob() + Dispatchers.IO), Dispatchers.Default, Clock.systemUTC(),
            )
        val vm =
            ChatsViewModel(
                install.conversations,
                CallHistoryRepository(db.callHistoryDao(), db.callHistoryDeletionDao(), db.peerIconDao(), install.identities),
                contacts, announces,
                BlockedPeerRepository(db.blockedPeerDao(), db.announceDao(), db.contactDao(), db.conversationDao(), install.identities),
                core, fake<RnsTelephony> { _, _ -> MutableStateFlow(CallState.Idle) }, propagation,
                ReceivedLocationRepository(db.receivedLocationDao()),
                IdentityResolutionManager(db.contactDao(), db.conversationDao(), db.localIdentityDao(), core),
                settings, SavedStateHandle(),
            )
        val opened = mutableListOf<String>()
        rule.setContent {
            ChatsScreen(
                onChatClick = { hash, name -> opened += "chat $hash $name" },
                sharedTextViewModel = SharedTextViewModel(),
                sharedImageViewModel = SharedImageViewModel(),
                onThreadClick = { hash, _, thread -> opened += "thread $hash $thread" },
                viewModel = vm,
            )
        }
        val threads = install.context.getString(R.string.chats_threads_count, 1)
        rule.waitUntil(10_000) { rule.onAllNodesWithText(threads).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("hello there").assertExists()
        rule.onNodeWithText(threads).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Trip").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Trip").performClick()
        rule.onNodeWithText("Bob").performClick()
        assertEquals(listOf("thread $peer ${"01".repeat(16)}", "chat $peer Bob"), opened)
        db.close()
    }
}
