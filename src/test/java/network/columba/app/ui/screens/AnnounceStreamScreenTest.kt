package network.columba.app.ui.screens

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import kotlinx.coroutines.runBlocking
import network.columba.app.R
import network.columba.app.data.db.entity.AnnounceEntity
import network.columba.app.viewmodel.AnnounceStreamViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The announce stream lists stored peer announces under its title, filters them by interface; a click opens the announce, whose details start a chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnounceStreamScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun storedPeerAnnounceShowsAndOpens() {
        val deps = ScreenTestDeps()
        val peer = "c3".repeat(16)
        runBlocking {
            deps.install.addActiveIdentity()
            deps.db.announceDao().upsertAnnounce(AnnounceEntity(peer, "Carol", ByteArray(64), hops = 1, lastSeenTimestamp = System.currentTimeMillis(), nodeType = "PEER"))
            deps.db.announceDao().upsertAnnounce(AnnounceEntity("d4".repeat(16), "Relay", ByteArray(64), hops = 2, lastSeenTimestamp = 1, nodeType = "PROPAGATION_NODE"))
        }
        val vm = with(deps) { AnnounceStreamViewModel(announces, contacts, install.identities, blocked, core, propagation) }
        val opened = mutableListOf<String>()
        val shown = mutableStateOf<String?>(null)
        rule.setContent {
            when (val hash = shown.value) {
                null -> AnnounceStreamScreen(onPeerClick = { _, _ -> }, onAnnounceClick = { shown.value = it }, viewModel = vm)
                else -> AnnounceDetailScreen(hash, onBackClick = {}, onStartChat = { h, name -> opened += "$h $name" }, viewModel = vm)
            }
        }
        rule.onNodeWithText(deps.context.getString(R.string.announces_title)).assertExists()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Carol").fetchSemanticsNodes().isNotEmpty() }
        // The stream starts filtered to peers, so the propagation node stays out.
        rule.onNodeWithText("Relay").assertDoesNotExist()
        // Filtering by an interface Carol was not heard on hides her; unselecting it shows her again.
        val local = deps.context.getString(R.string.interface_type_auto)
        rule.onNodeWithText(local).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Carol").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText(local).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Carol").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Carol").performClick()
        // The opened announce's details: its name under the details title, and "start chat" hands on hash and name.
        rule.onNodeWithText(deps.context.getString(R.string.announce_node_details_title)).assertExists()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Carol").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(deps.context.getString(R.string.announce_start_chat)).performClick()
        assertEquals(listOf("$peer Carol"), opened)
    }
}
