package network.columba.app.ui.model

import network.columba.app.data.db.dao.ThreadMessageCount
import network.columba.app.data.db.entity.MessageEntity
import network.columba.app.data.db.entity.ThreadEntity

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

    /** Message counts keyed by lowercase thread id hex; rows without a thread id are skipped. */
    fun countsByThread(counts: List<ThreadMessageCount>): Map<String, Int> =
        counts.mapNotNull { row -> row.threadId?.let { id -> id.joinToString("") { "%02x".format(it) } to row.messageCount } }.toMap()
}
