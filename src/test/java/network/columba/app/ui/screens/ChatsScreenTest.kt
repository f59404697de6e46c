/*
 * Drives the Chats tab over the real repositories of one in-memory install from ScreenTestDeps.
 * The test stores one received message from a peer, stores one thread in that conversation and
 * turns threads on, then builds ChatsViewModel by hand and renders ChatsScreen with callbacks that
 * only record what was opened. It waits for the card's thread-count label, unfolds the thread
 * list, opens the thread and then the conversation, and checks both records in order. Settings
 * persist in this process, so the test turns threads back off at the end.
 */
package network.columba.app.ui.screens

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.runBlocking
import network.columba.app.R
import network.columba.app.data.db.entity.ThreadEntity
import network.columba.app.data.repository.Message
import network.columba.app.data.repository.ReceivedLocationRepository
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
        val deps = ScreenTestDeps()
        val db = deps.db
        val peer = "b2".repeat(16)
        runBlocking {
            val me = deps.install.addActiveIdentity()
            // The message is incoming (isFromMe false), so the card shows the peer's name "Bob"
            // with "hello there" as its text.
            val message = Message(id = "m1", destinationHash = peer, content = "hello there", timestamp = 1_000, isFromMe = false, status = "delivered")
            deps.install.conversations.saveMessage(peer, "Bob", message, null)
            // The thread id is sixteen bytes of value 1 and is tied to the active identity; the
            // thread callback reports it as hex, which is why the assertion expects "01" sixteen
            // times.
            db.threadDao().insertThreadIgnore(ThreadEntity(ByteArray(16) { 1 }, peer, me.identityHash, title = "Trip", createdAt = 1, lastActivityAt = 2))
            // Switched on before the view model is built; the matching switch-off at the end keeps
            // later tests in this process from seeing it.
            deps.settings.saveThreadsEnabled(true)
        }
        val vm =
            with(deps) {
                ChatsViewModel(
                    install.conversations, callHistory, contacts, announces, blocked, core, telephony, propagation,
                    ReceivedLocationRepository(db.receivedLocationDao()), identityResolution, settings, SavedStateHandle(),
                )
            }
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
        // Formatted with a count of 1, matching the single stored thread.
        val threads = deps.context.getString(R.string.chats_threads_count, 1)
        // Polls for up to 10 seconds because the repositories deliver their data asynchronously.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(threads).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("hello there").assertExists()
        // Clicking the count unfolds the card's thread list, where "Trip" then appears.
        rule.onNodeWithText(threads).performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Trip").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Trip").performClick()
        // "Manage threads" (the sheet acts through the conversation's view model, which Hilt gives): MessagingJobsTest.
        rule.onNodeWithText("Bob").performClick()
        // Order matters: the thread click is recorded before the conversation click, with the
        // thread id in hex, e.g. bytes 0x01 x16 become "0101…01".
        assertEquals(listOf("thread $peer ${"01".repeat(16)}", "chat $peer Bob"), opened)
        // The settings store outlives the test in this process.
        runBlocking { deps.settings.saveThreadsEnabled(false) }
    }
}
