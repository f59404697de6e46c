package network.columba.app.ui.model

import network.columba.app.data.db.dao.ThreadMessageCount
import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.data.db.entity.ThreadEntity
import network.columba.app.data.util.ThreadPolicy

/** Pure derivations of the thread UI models from thread rows and messages. */
object ThreadUiDerivation {
    /**
     * The header of an open thread: its root message when loaded, else the first message of a
     * thread that has no recorded root; [ThreadHeaderUi.OffScreen] when neither is available.
     */
    fun deriveHeader(
        thread: ThreadEntity?,
        first: MessageEntity?,
        root: MessageEntity?,
    ): ThreadHeaderUi {
        val message = root ?: first?.takeIf { thread?.rootMessageId == null }
        return message?.let { ThreadHeaderUi.Root(it.content, it.isFromMe, it.timestamp, it.signatureStatus) } ?: ThreadHeaderUi.OffScreen
    }

    /** Threads with no activity for this long show under Dormant. */
    const val DORMANT_AFTER_MS = 7L * 24 * 60 * 60 * 1000

    /**
     * The thread sheet: archived threads apart, the others active or dormant by their last
     * activity, newest first; each row with its last message as preview, its unread count, and
     * its first message as the automatic title; [main] is the main conversation's row.
     */
    fun deriveSheet(threads: List<ThreadEntity>, source: ThreadRowSource, now: Long, main: ThreadMainRowUi): ThreadSheetUiState {
        fun row(thread: ThreadEntity): ThreadRowUi {
            val hex = thread.threadId.joinToString("") { "%02x".format(it) }
            val last = source.lastByHex[hex]
            val autoTitle = source.firstByHex[hex]?.let { ThreadPolicy.threadTitleExcerpt(it.content) }
            return ThreadRowUi(hex, thread.title, autoTitle, last?.content.orEmpty(), last?.timestamp ?: thread.lastActivityAt, source.unreadByHex[hex] ?: 0)
        }
        val (archived, open) = threads.sortedByDescending { it.lastActivityAt }.partition { it.archivedAt != null }
        val (dormant, active) = open.partition { now - it.lastActivityAt > DORMANT_AFTER_MS }
        return ThreadSheetUiState(active.map(::row), dormant.map(::row), archived.map(::row), main)
    }

    /** Message counts keyed by lowercase thread id hex; rows without a thread id are skipped. */
    fun countsByThread(counts: List<ThreadMessageCount>): Map<String, Int> =
        counts.mapNotNull { row -> row.threadId?.let { id -> id.joinToString("") { "%02x".format(it) } to row.messageCount } }.toMap()
}
