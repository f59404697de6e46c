package network.columba.app.ui.screens

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import network.columba.app.audio.MicrophoneAdmissionArbiter
import network.columba.app.data.repository.Message
import network.columba.app.data.repository.PeerActivityRepository
import network.columba.app.data.repository.ReceivedLocationRepository
import network.columba.app.notifications.NotificationHelper
import network.columba.app.rns.api.RnsLxmf
import network.columba.app.rns.api.RnsTelemetry
import network.columba.app.service.ActiveConversationManager
import network.columba.app.service.ConversationLinkManager
import network.columba.app.service.LocationSharingManager
import network.columba.app.testing.fake
import network.columba.app.viewmodel.MessagingViewModel
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A conversation opens over the real repositories and shows its stored message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagingScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun storedConversationOpensWithItsMessage() {
        val deps = ScreenTestDeps()
        val peer = "c3".repeat(16)
        runBlocking {
            deps.install.addActiveIdentity()
            deps.install.conversations.saveMessage(peer, "Carol", Message("m1", peer, "see you at noon", 1_000, isFromMe = false, status = "delivered"), null)
        }
        val lxmf = fake<RnsLxmf> { _, _ -> MutableSharedFlow<Any>() }
        val active = ActiveConversationManager()
        val vm =
            with(deps) {
                MessagingViewModel(
                    context, core, lxmf, fake(), install.conversations, announces, contacts, active, settings, propagation,
                    LocationSharingManager(context, lxmf, fake<RnsTelemetry> { _, _ -> MutableSharedFlow<Any>() }, db.receivedLocationDao(), settings, install.identities, CoroutineScope(Dispatchers.IO)),
                    install.identities, ConversationLinkManager(core, PeerActivityRepository(db.peerActivityDao())), ReceivedLocationRepository(db.receivedLocationDao()),
                    blocked, identityResolution, NotificationHelper(context, settings, active), telephony, MicrophoneAdmissionArbiter(),
                    SavedStateHandle(mapOf("destinationHash" to peer)),
                )
            }
        rule.setContent {
            MessagingScreen(peer, "Carol", onBackClick = {}, sharedTextViewModel = SharedTextViewModel(), sharedImageViewModel = SharedImageViewModel(), viewModel = vm)
        }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("see you at noon").fetchSemanticsNodes().isNotEmpty() }
    }
}
