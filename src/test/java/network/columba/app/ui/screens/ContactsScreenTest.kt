/*
 * Exercises the Contacts tab over the real repositories. One contact, Eve, is stored with a
 * 64-byte key before rendering; a second, Dave, is added by hash through the add dialog, and the
 * screen's callbacks record what each click reaches. Eve's click opens her conversation at once,
 * while Dave's opens a sheet that offers a new search, peer details and a nickname editor. The
 * local add() helper then repeats the same add, which must end in the "already added" dialog
 * instead of a second entry.
 */
package network.columba.app.ui.screens

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import network.columba.app.R
import network.columba.app.data.repository.ReceivedLocationRepository
import network.columba.app.viewmodel.ContactsViewModel
import network.columba.app.viewmodel.SharedImageViewModel
import network.columba.app.viewmodel.SharedTextViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Contacts tab: a stored contact opens; one added by hash is listed, offers a new search, and adding it again says it exists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsScreenTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun storedContactOpensAndOneAddedByHashIsListedOnce() {
        val deps = ScreenTestDeps()
        val known = "f6".repeat(16)
        runBlocking {
            deps.install.addActiveIdentity()
            // Giving Eve a key (64 bytes of 3) makes her identity known, so her click goes
            // straight to onContactClick.
            deps.contacts.addContactManually(known, ByteArray(64) { 3 }, "Eve")
        }
        val vm = with(deps) { ContactsViewModel(contacts, propagation, ReceivedLocationRepository(db.receivedLocationDao()), identityResolution) }
        // Dave's hash is never given a key, so he stays a contact waiting for his identity.
        val peer = "e5".repeat(16)
        val opened = mutableListOf<String>()
        rule.setContent {
            ContactsScreen(
                onContactClick = { hash, name -> opened += "$hash $name" },
                onViewPeerDetails = { opened += "details $it" },
                sharedTextViewModel = SharedTextViewModel(),
                sharedImageViewModel = SharedImageViewModel(),
                viewModel = vm,
            )
        }
        // Looks up a string resource through the install's context, so the test matches whatever
        // text the screen shows.
        fun s(id: Int) = deps.context.getString(id)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Eve").fetchSemanticsNodes().isNotEmpty() }
        // Opens the dialog from the toolbar icon, types hash and nickname, and confirms; used for
        // both the first add and the duplicate.
        fun add() {
            rule.onNodeWithContentDescription(s(R.string.contacts_add_contact)).performClick()
            rule.onNodeWithText(s(R.string.contacts_identity_or_address)).performTextInput(peer)
            rule.onNodeWithText(s(R.string.contacts_nickname_optional)).performTextInput("Dave")
            rule.onNodeWithText(s(R.string.contacts_add)).performClick()
        }
        add()
        // The dialog title disappearing shows the add went through and the dialog closed.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(s(R.string.contacts_add_contact_title)).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Dave").assertExists()
        // A contact with a known identity opens its conversation; one added by hash alone waits for it.
        rule.onNodeWithText("Eve").performClick()
        rule.onNodeWithText("Dave").performClick()
        // The new search records nothing; only the peer-details click below reaches a callback.
        rule.onNodeWithContentDescription(s(R.string.contacts_retry_search)).performClick()
        rule.onNodeWithText(s(R.string.contacts_view_peer_details)).performClick()
        // Eve's click hands on hash and name; Dave's sheet only hands on his hash for the details
        // screen.
        assertEquals(listOf("$known Eve", "details $peer"), opened)
        // The waiting contact's sheet also edits its nickname.
        rule.onNodeWithText("Dave").performClick()
        rule.onNodeWithText(s(R.string.contacts_edit_nickname)).performClick()
        rule.onNodeWithText(s(R.string.contacts_save)).assertExists()
        // Cancel leaves the nickname as it was and closes the editor, so the second add starts
        // from the list.
        rule.onNodeWithText(s(R.string.cancel)).performClick()
        add()
        // The second add of the same hash is answered with the "already added" dialog.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(s(R.string.contacts_already_added_title)).fetchSemanticsNodes().isNotEmpty() }
    }
}
