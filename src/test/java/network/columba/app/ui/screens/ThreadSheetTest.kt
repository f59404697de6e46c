/*
 * Renders ThreadSheet from a hand-built ThreadSheetUiState with no view model, so only the
 * composable's own behaviour is tested, through callbacks that record their arguments. One test
 * opens an active thread, shows that archived rows stay hidden until the "Archived" header is
 * clicked, then opens one. The other walks a row's menu: archive, undo, then delete behind a
 * confirmation, and checks the order and argument form of every call.
 */
package network.columba.app.ui.screens

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import network.columba.app.ui.model.ThreadRowUi
import network.columba.app.ui.model.ThreadSheetUiState

/** The thread sheet lists a conversation's threads, opens one on click, keeps archived ones folded, and its row menu acts on a thread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThreadSheetTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun opensActiveThreadsAndUnfoldsArchivedOnesOnRequest() {
        val opened = mutableListOf<String>()
        // The archived row has a null second field and "Old plans" in the third; it is still found
        // by that text once unfolded.
        val state =
            ThreadSheetUiState(
                active = listOf(ThreadRowUi("aa01", "Trip", null, "see you", 1L, 2)),
                archived = listOf(ThreadRowUi("bb02", null, "Old plans", "bye", 0L, 0)),
            )
        rule.setContent { ThreadSheet(state, onDismiss = {}, onMainClick = {}, onThreadClick = { opened += it }, onNewThread = {}) }
        rule.onNodeWithText("Trip").assertIsDisplayed().performClick()
        assertEquals(listOf("aa01"), opened)
        // Archived threads start folded away.
        rule.onNodeWithText("Old plans").assertDoesNotExist()
        rule.onNodeWithText("Archived").performClick()
        rule.onNodeWithText("Old plans").performClick()
        assertEquals(listOf("aa01", "bb02"), opened)
    }

    @Test
    fun rowMenuArchivesWithUndoAndDeletesAfterConfirming() {
        val calls = mutableListOf<String>()
        // A single active row, so "More actions" finds exactly one menu button.
        val state = ThreadSheetUiState(active = listOf(ThreadRowUi("aa01", "Trip", null, "see you", 1L, 0)))
        rule.setContent {
            ThreadSheet(
                state, onDismiss = {}, onMainClick = {}, onThreadClick = {}, onNewThread = {},
                onArchive = { calls += "archive $it" }, onUnarchive = { calls += "unarchive $it" }, onDelete = { calls += "delete $it" },
            )
        }
        rule.onNodeWithContentDescription("More actions").performClick()
        rule.onNodeWithText("Archive").performClick()
        // Undo appears after archiving and calls onUnarchive for the same thread.
        rule.onNodeWithText("Undo").performClick()
        rule.onNodeWithContentDescription("More actions").performClick()
        rule.onNodeWithText("Delete").performClick()
        // The first "Delete" only opens this confirmation; the second click confirms it.
        rule.onNodeWithText("Delete thread?").assertExists()
        rule.onNodeWithText("Delete").performClick()
        // Archive and unarchive receive a list of ids, printed as "[aa01]", while delete receives
        // a single id.
        assertEquals(listOf("archive [aa01]", "unarchive [aa01]", "delete aa01"), calls)
    }
}
