/*
 * Exercises the chat-side view models against a real Room database from TestInstall, a real
 * SettingsRepository and a ChaquopyRnsBackend. The backend's core is initialized for each test
 * instance with the display name Alice. Each test builds its view model from the shared
 * repositories and managers, acts on it, and then polls its state with settle, which pumps the
 * main looper so the view model's coroutines can run. Paged lists are read through a
 * PagingDataPresenter that is collected in the view model's scope, and state flows are kept
 * collected with watch. tearDown shuts the core down, clears the DataStore, cancels the IO scope
 * and closes both databases, in that order.
 */
package network.columba.app.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.datastore.preferences.core.edit
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import androidx.room.Room
import com.chaquo.python.modules.Network
import java.io.File
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.columba.app.audio.CallMicrophoneAdmissionCoordinator
import network.columba.app.audio.MicrophoneAdmissionArbiter
import network.columba.app.data.database.InterfaceDatabase
import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.data.repository.AnnounceRepository
import network.columba.app.data.repository.BlockedPeerRepository
import network.columba.app.data.repository.CallHistoryRepository
import network.columba.app.data.repository.ContactRepository
import network.columba.app.data.repository.CustomThemeRepository
import network.columba.app.data.repository.Message
import network.columba.app.data.repository.PeerActivityRepository
import network.columba.app.data.repository.PreferredPropagationNodeRepository
import network.columba.app.data.repository.ReceivedLocationRepository
import network.columba.app.data.repository.TestInstall
import network.columba.app.notifications.NotificationHelper
import network.columba.app.repository.InterfaceRepository
import network.columba.app.repository.SettingsRepository
import network.columba.app.rns.api.model.CallState
import network.columba.app.rns.api.model.NodeType
import network.columba.app.rns.api.model.ReticulumConfig
import network.columba.app.rns.backend.py.ChaquopyRnsBackend
import network.columba.app.service.ActiveConversationManager
import network.columba.app.service.ConversationLinkManager
import network.columba.app.service.IdentityResolutionManager
import network.columba.app.service.LocationSharingManager
import network.columba.app.service.PropagationNodeManager
import network.columba.app.service.manager.InterfaceTransportObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import tech.solvivio.lxst.core.CallCoordinator

/** Chats, Messaging, Contacts, AnnounceStream, NewCall, Call and PropagationNodes through their real repositories and the stand-in network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationViewModelsTest {
    /**
     * JUnit creates a new instance for each test, so every field below, including the database and
     * the initialized core, is new for each test.
     */
    private val install = TestInstall()
    private val context = install.context
    private val db = install.db
    /**
     * Interface configuration is kept in its own in-memory database, which is used here only by
     * the InterfaceTransportObserver inside the propagation node manager.
     */
    private val interfaceDb = Room.inMemoryDatabaseBuilder(context, InterfaceDatabase::class.java).allowMainThreadQueries().build()
    private val backend = ChaquopyRnsBackend(context, CallCoordinator())
    /**
     * The SupervisorJob stops one failed child from cancelling the others; the scope is cancelled
     * in tearDown.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val settings = SettingsRepository(context, CustomThemeRepository(db.customThemeDao()))
    private val contacts = ContactRepository(db.contactDao(), install.identities)
    private val announces = AnnounceRepository(db.announceDao(), db.contactDao())
    private val blocked = BlockedPeerRepository(db.blockedPeerDao(), db.announceDao(), db.contactDao(), db.conversationDao(), install.identities)
    private val locations = ReceivedLocationRepository(db.receivedLocationDao())
    private val resolution = IdentityResolutionManager(db.contactDao(), db.conversationDao(), db.localIdentityDao(), backend.core)
    /**
     * Shared by the chats, messaging, contacts and propagation-node view models. It uses the core
     * and LXMF of the same backend and a UTC clock.
     */
    private val relays =
        PropagationNodeManager(
            settings, contacts, announces, backend.core, backend.lxmf, PreferredPropagationNodeRepository(db.preferredPropagationNodeDao()),
            InterfaceTransportObserver(context, InterfaceRepository(interfaceDb.interfaceDao()), backend.transportAdmin), scope, Dispatchers.Default,
            Clock.systemUTC(),
        )

    init {
        runBlocking {
            install.addActiveIdentity()
            // getOrThrow makes a failed start fail the test while it is being constructed, rather
            // than appear later as a settle timeout.
            backend.core.initialize(ReticulumConfig(File(context.filesDir, "rns").path, emptyList(), displayName = "Alice")).getOrThrow()
        }
    }

    @After
    fun tearDown() {
        runBlocking {
            backend.core.shutdown()
            settings.dataStore.edit { it.clear() } // the DataStore outlives the test in this sandbox
        }
        scope.cancel()
        db.close()
        interfaceDb.close()
    }

    /**
     * Checks the condition every 20 ms for up to 10 s, pumping the main looper on each round. It
     * returns the final result, so a timeout shows up as a failed assertTrue.
     */
    private fun settle(condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        return condition()
    }

    /** What a list screen would show of [pages], kept current while the view model lives. */
    private fun <T : Any> ViewModel.shown(pages: Flow<PagingData<T>>): PagingDataPresenter<T> {
        // presentPagingDataEvent does nothing because the tests read only snapshot(); the
        // presenter still keeps track of the loaded items.
        val presenter =
            object : PagingDataPresenter<T>() {
                override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
            }
        // collectLatest drops the previous PagingData when a new one arrives, for example after
        // the search query changes. The job ends together with the view model's scope.
        viewModelScope.launch { pages.collectLatest { presenter.collectFrom(it) } }
        return presenter
    }

    /**
     * Collects and discards each value, so the flow has a subscriber and its value keeps updating.
     */
    private fun <T> ViewModel.watch(flow: Flow<T>) = viewModelScope.launch { flow.collect {} }

    @Test
    fun chatsListsConversationsAndPutsThePinnedOneFirst() {
        // Two 32-character hex peers. Bob's message is newer (2000 against 1000), so the order
        // without pins is bob, then ann.
        val (ann, bob) = "a0".repeat(16) to "b0".repeat(16)
        runBlocking {
            listOf(ann to 1_000L, bob to 2_000L).forEach { (peer, time) ->
                install.conversations.saveMessage(peer, peer.take(2), Message("m$peer", peer, "hello", time, isFromMe = false, status = "delivered"), ByteArray(64) { 7 })
                contacts.addContactFromConversation(peer, ByteArray(64) { 7 })
            }
        }
        val vm =
            ChatsViewModel(
                install.conversations, CallHistoryRepository(db.callHistoryDao(), db.callHistoryDeletionDao(), db.peerIconDao(), install.identities),
                contacts, announces, blocked, backend.core, backend.telephony, relays, locations, resolution, settings, SavedStateHandle(),
            )
        vm.watch(vm.chatsState)
        // Without pins, the list shows the newest conversation first.
        assertTrue(settle { vm.chatsState.value.conversations.map { it.peerHash } == listOf(bob, ann) })

        // Pinning the older conversation moves it ahead of the newer one.
        vm.togglePinned(ann)
        assertTrue(settle { vm.chatsState.value.conversations.map { it.peerHash } == listOf(ann, bob) })
    }

    @Test
    fun messagingSendsAMessageToThePeerAndShowsIt() {
        val active = ActiveConversationManager()
        val vm =
            MessagingViewModel(
                context, backend.core, backend.lxmf, backend.transportAdmin, install.conversations, announces, contacts, active, settings, relays,
                LocationSharingManager(context, backend.lxmf, backend.telemetry, db.receivedLocationDao(), settings, install.identities, scope),
                install.identities, ConversationLinkManager(backend.core, PeerActivityRepository(db.peerActivityDao())), locations, blocked, resolution,
                NotificationHelper(context, settings, active), backend.telephony, MicrophoneAdmissionArbiter(), SavedStateHandle(),
            )
        // The peer announces with the name Bob; the view model addresses the peer by its
        // destination hash.
        val peer = Network.Peer(false)
        assertTrue(peer.announce("Bob".toByteArray()))
        val hash = peer.destination.hexhash
        // Subscribed before loading, so the presenter receives the conversation's pages as soon as
        // they exist.
        val shown = vm.shown(vm.messages)
        vm.loadMessages(hash, "Bob")

        // Whitespace alone is no message: nothing is sent.
        vm.sendMessage(hash, "   ")
        // Waits only until isSending is false; the single() checks later prove that the blank send
        // produced no message.
        settle { !vm.isSending.value }
        vm.sendMessage(hash, "  hi Bob ")
        assertTrue(settle { peer.messages.isNotEmpty() && shown.snapshot().items.isNotEmpty() })
        // The text arrives trimmed, both at the peer and in the stored message.
        assertEquals("hi Bob", peer.messages.single().content)
        val message = shown.snapshot().items.single()
        assertEquals("hi Bob", message.content)
        assertTrue(message.isFromMe)
        // After the send, the stored conversation has the peer name Bob.
        assertEquals("Bob", runBlocking { install.conversations.getConversation(hash) }?.peerName)

        // Bob's reaction (LXMF field 16) to the message is stored with it, emoji to sender.
        val fields = network.columba.app.rns.api.util.ReactionWireCodec.encodeReactionFields(message.id, "👍")!!
        // The peer replies to our source hash with an empty title and empty content and only the
        // reaction fields; the keys are widened to Any to fit the call.
        assertTrue(peer.send_lxmf(peer.messages.single().source_hash, "", "", fields.mapKeys { it.key as Any }))
        // The message's stored reactions JSON contains the hash of the peer that reacted, which is
        // how the emoji is tied to its sender.
        assertTrue(settle { runBlocking { install.conversations.getMessageById(message.id) }?.reactionsJson?.contains(hash) == true })
    }

    @Test
    fun contactsRefusesAMalformedHashAndAddsAWellFormedOne() {
        val vm = ContactsViewModel(contacts, relays, locations, resolution)
        vm.watch(vm.contactsState)
        // Input that is not a hash is refused with INVALID_INPUT.
        val refused = runBlocking { vm.addContactFromInput("not a hash", null) }
        assertEquals(AddContactErrorReason.INVALID_INPUT, (refused as AddContactResult.Error).reason)

        val hash = "c0".repeat(16)
        // The hash is accepted in uppercase, and the check below finds it in lowercase.
        assertEquals(AddContactResult.PendingIdentity, runBlocking { vm.addContactFromInput(hash.uppercase(), " Carol ") })
        assertTrue(settle { vm.contactsState.value.groupedContacts.all.any { it.destinationHash == hash } })
        // Adding the same hash again reports AlreadyExists instead of adding a second contact.
        assertTrue(runBlocking { vm.addContactFromInput(hash, null) } is AddContactResult.AlreadyExists)
    }

    @Test
    fun announceStreamFiltersByTypeAndName() {
        runBlocking {
            listOf(
                Triple("d1", "Dora", NodeType.PEER),
                Triple("d2", "Dan", NodeType.PEER),
                Triple("d3", "Relay Dora", NodeType.PROPAGATION_NODE),
            ).forEachIndexed { i, (hash, name, type) ->
                db.announceDao().upsertAnnounce(AnnounceEntity(hash.repeat(16), name, ByteArray(64) { i.toByte() }, hops = 1, lastSeenTimestamp = 1_000L + i, nodeType = type.name))
            }
        }
        val vm = AnnounceStreamViewModel(announces, contacts, install.identities, blocked, backend.core, relays)
        val shown = vm.shown(vm.announces)
        // Sorted, because this test does not check the list order.
        fun names() = shown.snapshot().items.map { it.peerName }.sorted()

        // Peers only, by default.
        assertTrue(names().toString(), settle { names() == listOf("Dan", "Dora") })
        // The search ignores case, so "dora" matches "Dora"; "Relay Dora" stays hidden because it
        // is a propagation node.
        vm.updateSearchQuery("dora")
        assertTrue(names().toString(), settle { names() == listOf("Dora") })
        // With both types selected, the same query also matches the relay.
        vm.updateSelectedNodeTypes(setOf(NodeType.PEER, NodeType.PROPAGATION_NODE))
        assertTrue(names().toString(), settle { names() == listOf("Dora", "Relay Dora") })
    }

    @Test
    fun newCallRefusesAMalformedHashAndResolvesAKnownDestination() {
        val phone = "e0".repeat(16)
        // Eve is stored as a PHONE node, so the call lookup can resolve her destination.
        runBlocking { db.announceDao().upsertAnnounce(AnnounceEntity(phone, "Eve", ByteArray(64) { 5 }, hops = 2, lastSeenTimestamp = 1L, nodeType = NodeType.PHONE.name)) }
        val vm = NewCallViewModel(announces, backend.core)
        // Checked without settle: a malformed identity hash is refused at once, inside the submit
        // call.
        vm.submit("xyz", NewCallInputMode.IDENTITY_HASH)
        assertEquals(NewCallLookupState.InvalidInput(NewCallInvalidReason.INVALID_IDENTITY_HASH), vm.state.value)

        // Surrounding spaces and uppercase are accepted in LXST destination mode, and the resolved
        // hash is the lowercase form.
        vm.submit(" ${phone.uppercase()} ", NewCallInputMode.LXST_DESTINATION_HASH)
        assertTrue(settle { vm.state.value is NewCallLookupState.Resolved })
        val resolved = vm.state.value as NewCallLookupState.Resolved
        assertEquals(phone, resolved.telephonyDestinationHash)
        assertEquals("Eve", resolved.announce?.peerName)
    }

    @Test
    fun callThatCannotStartEndsAndClearsTheConnectingState() {
        val peer = "f0".repeat(16)
        runBlocking {
            // computedIdentityHash is the same as the destination hash here, so a lookup by either
            // one finds Fay's row.
            db.announceDao().upsertAnnounce(AnnounceEntity(peer, "Fay", ByteArray(64) { 6 }, hops = 1, lastSeenTimestamp = 1L, nodeType = NodeType.PHONE.name, computedIdentityHash = peer))
        }
        val arbiter = MicrophoneAdmissionArbiter()
        val vm = CallViewModel(contacts, announces, backend.telephony, CallMicrophoneAdmissionCoordinator(arbiter, backend.telephony, scope))
        // The view model picks up the connecting state from telephony, then takes the peer name
        // from the stored announce.
        runBlocking { backend.telephony.setConnecting(peer) }
        assertTrue(settle { vm.isConnecting.value && vm.peerName.value == "Fay" })
        vm.initiateCall(peer)
        // No call path answers: the call ends, and the screen's connecting state is reset.
        assertTrue(settle { vm.callState.value.let { it is CallState.Ended || it == CallState.Idle } && !vm.isConnecting.value })
        // The call duration stays at zero.
        assertEquals(0L, vm.callDuration.value)
    }

    @Test
    fun propagationNodesKeepTheChosenOrderAndMarkTheActiveRelay() {
        // Two different 32-character hashes, so the order assertions can tell them apart.
        val (one, two) = "1a".repeat(16) to "2b".repeat(16)
        val vm = PropagationNodesViewModel(PreferredPropagationNodeRepository(db.preferredPropagationNodeDao()), announces, settings, relays, install.identities)
        vm.watch(vm.state)
        vm.addByHash(one, "Node One")
        assertTrue(settle { vm.state.value.list.size == 1 })
        // Without a nickname the row shows the start of the hash.
        vm.addByHash(two, null)
        // With no nickname, the display name is two.take(12), which is the first 12 hex
        // characters, "2b2b2b2b2b2b".
        assertTrue(settle { vm.state.value.list.map { it.displayName } == listOf("Node One", two.take(12)) })
        // reorder takes the complete list of hashes in their new order.
        vm.reorder(listOf(two, one))
        assertTrue(settle { vm.state.value.list.map { it.destinationHash } == listOf(two, one) })
        vm.setActiveNow(one)
        // Exactly one row is marked active, and it matches activeHash.
        assertTrue(settle { vm.state.value.activeHash == one && vm.state.value.list.filter { it.isActive }.map { it.destinationHash } == listOf(one) })
    }
}
