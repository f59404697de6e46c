package network.columba.app.ui.model

import network.columba.app.data.db.dao.ThreadMessageCount
import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.data.db.entity.ThreadEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The open thread's header comes from its root, else from its first message only when no root is recorded. */
class ThreadUiDerivationTest {
    private fun message(id: String, content: String) = MessageEntity(id, "peer", "me", content, 5L, false, "delivered")

    private fun thread(rootId: String?) = ThreadEntity(byteArrayOf(1), "peer", "me", rootMessageId = rootId, createdAt = 1L, lastActivityAt = 2L)

    @Test
    fun headerPrefersRootThenFirstMessageThenOffScreen() {
        val first = message("a", "first")
        assertEquals("root", (ThreadUiDerivation.deriveHeader(thread("r"), first, message("r", "root")) as ThreadHeaderUi.Root).content)
        assertEquals("first", (ThreadUiDerivation.deriveHeader(thread(null), first, null) as ThreadHeaderUi.Root).content)
        // A recorded root that is not loaded is off screen, even when the first message is known.
        assertEquals(ThreadHeaderUi.OffScreen, ThreadUiDerivation.deriveHeader(thread("r"), first, null))
        assertEquals(ThreadHeaderUi.OffScreen, ThreadUiDerivation.deriveHeader(null, null, null))
    }

    @Test
    fun countsAreKeyedByLowercaseHexAndSkipRowsWithoutThread() {
        val counts = ThreadUiDerivation.countsByThread(listOf(ThreadMessageCount(byteArrayOf(0x0A, -1), 3), ThreadMessageCount(null, 9)))
        assertEquals(mapOf("0aff" to 3), counts)
    }
}
