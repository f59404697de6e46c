package network.columba.app.ui.model

import network.columba.app.data.db.dao.ThreadFirstMessage
import network.columba.app.data.db.dao.ThreadLastMessage

/**
 * Bundle of per-thread lookups: unread counts, last messages and first
 * messages, each keyed by `threadIdHex`.
 */
data class ThreadRowSource(
    val unreadByHex: Map<String, Int> = emptyMap(),
    val lastByHex: Map<String, ThreadLastMessage> = emptyMap(),
    val firstByHex: Map<String, ThreadFirstMessage> = emptyMap(),
)
