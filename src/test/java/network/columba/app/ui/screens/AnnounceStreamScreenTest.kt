package network.columba.app.ui.screens

import android.app.Application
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

/** The announce stream lists stored peer announces under its title, and a click opens the announce. */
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
        rule.setContent { AnnounceStreamScreen(onPeerClick = { _, _ -> }, onAnnounceClick = { opened += it }, viewModel = vm) }
        rule.onNodeWithText(deps.context.getString(R.string.announces_title)).assertExists()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Carol").fetchSemanticsNodes().isNotEmpty() }
        // The stream starts filtered to peers, so the propagation node stays out.
        rule.onNodeWithText("Relay").assertDoesNotExist()
        rule.onNodeWithText("Carol").performClick()
        assertEquals(listOf(peer), opened)
        deps.db.close()
    }
}
