/*
 * Exercises ConversationRepository over an in-memory TestInstall. Saving one incoming and one
 * outgoing message builds a single conversation whose preview, unread count and peer key follow
 * those messages. Drafts are kept per thread, and nothing is stored while no identity is active.
 * Each test closes its own database at the end.
 */
package network.columba.app.data.repository

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.columba.app.data.db.entity.DraftEntity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationRepositoryTest {
    /**
     * The peer's destination hash: 32 hex characters, "b2" repeated 16 times.
     */
    private val peer = "b2".repeat(16)

    /**
     * Builds a message to or from the peer; the status follows the direction, "sent" for outgoing
     * and "delivered" for incoming.
     */
    private fun message(id: String, content: String, time: Long, fromMe: Boolean) =
        Message(id = id, destinationHash = peer, content = content, timestamp = time, isFromMe = fromMe, status = if (fromMe) "sent" else "delivered")

    @Test
    fun conversationWithMessagesIsStoredAndReadBack() = runBlocking {
        val install = TestInstall()
        install.addActiveIdentity()
        val repo = install.conversations
        // Only the incoming message carries the peer's 64-byte key. The outgoing save passes null,
        // yet the conversation keeps that key, as checked below.
        repo.saveMessage(peer, "Bob", message("m1", "hello\n  there", 1_000, fromMe = false), ByteArray(64) { 7 })
        repo.saveMessage(peer, "Bob", message("m2", "hi Bob", 2_000, fromMe = true), null)

        val chat = repo.conversations.first().single()
        assertEquals(peer, chat.peerHash)
        assertEquals("Bob", chat.displayName)
        assertEquals("hi Bob", chat.lastMessage)
        // Only the incoming message counts as unread; the outgoing one leaves the count at 1.
        assertEquals(1, chat.unreadCount)
        assertArrayEquals(ByteArray(64) { 7 }, chat.peerPublicKey)
        // Stored content keeps its newline and spaces exactly. Whitespace is collapsed only in the
        // conversation preview.
        assertEquals(listOf("m1" to "hello\n  there", "m2" to "hi Bob"), repo.getMessages(peer).first().map { it.id to it.content })

        repo.markConversationAsRead(peer)
        assertEquals(0, repo.conversations.first().single().unreadCount)

        // Deleting the newest message moves the preview back to the one before, whitespace collapsed.
        repo.deleteMessage("m2")
        // After the newest message is deleted, the preview falls back to m1. Its "hello\n  there"
        // is shown as "hello there".
        assertEquals("hello there", repo.conversations.first().single().lastMessage)
        install.db.close()
    }

    @Test
    fun draftsAreKeptPerThreadAndBlankTextDeletesThem() = runBlocking {
        val install = TestInstall()
        install.addActiveIdentity()
        val repo = install.conversations
        repo.saveMessage(peer, "Bob", message("m1", "x", 1, fromMe = true), null)
        val thread = ByteArray(16) { 1 }
        repo.saveDraft(peer, "main draft", null)
        repo.saveDraft(peer, "thread draft", thread)
        // observeDrafts maps each peer to its main-thread draft only, so the thread draft is
        // absent here but can still be read through getDraft with its thread id.
        assertEquals(mapOf(peer to "main draft"), repo.observeDrafts().first())
        assertEquals("thread draft", repo.getDraft(peer, thread))
        // Whitespace-only text deletes the main draft rather than storing it.
        repo.saveDraft(peer, "   ", null)
        assertNull(repo.getDraft(peer, DraftEntity.MAIN_THREAD_ID))
        install.db.close()
    }

    @Test
    fun withoutActiveIdentityNothingIsStored() = runBlocking {
        val install = TestInstall()
        // No addActiveIdentity call was made, so saveMessage stores neither a conversation nor a
        // message.
        install.conversations.saveMessage(peer, "Bob", message("m1", "x", 1, fromMe = false), null)
        assertEquals(emptyList<Conversation>(), install.conversations.conversations.first())
        // Looks the message up under the hash addActiveIdentity would use by default, so a stray
        // write under that identity would also show up.
        assertNull(install.db.messageDao().getLastMessage(peer, "a1".repeat(16)))
        install.db.close()
    }
}
