/*
 * Builds the thread sheet state for one peer by combining five repository flows and handing the
 * joined rows to ThreadUiDerivation.deriveSheet. Per-thread data is keyed by the thread id as hex.
 * A new state is emitted whenever any of the five flows emits, once all of them have emitted at
 * least once.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import network.columba.app.data.repository.ConversationRepository
import network.columba.app.rns.api.util.toHex
import network.columba.app.ui.model.ThreadMainRowUi
import network.columba.app.ui.model.ThreadRowSource
import network.columba.app.ui.model.ThreadSheetUiState
import network.columba.app.ui.model.ThreadUiDerivation

/**
 * A conversation's thread sheet, archived threads included: each thread's last message, unread count and section, and
 * the main timeline's last message and unread count.
 */
internal fun ConversationRepository.threadSheetFlow(peerHash: String): Flow<ThreadSheetUiState> =
    combine(
        observeThreads(peerHash, includeArchived = true),
        observeUnreadCountsPerThread(peerHash),
        observeLastMessagesPerThread(peerHash),
        observeFirstMessagesPerThread(peerHash),
        observeLastMainMessage(peerHash),
    ) { threads, unread, last, first, lastMain ->
        val source =
            ThreadRowSource(
                unread.mapNotNull { count -> count.threadId?.let { it.toHex() to count.unreadCount } }.toMap(),
                last.associateBy { it.threadId.toHex() },
                first.associateBy { it.threadId.toHex() },
            )
        // The unread entry with a null threadId is the main timeline's count; the mapNotNull above
        // keeps it out of the per-thread map. With no last main message, the row gets empty
        // content and timestamp 0.
        val main = ThreadMainRowUi(lastMain?.content.orEmpty(), lastMain?.timestamp ?: 0L, unread.firstOrNull { it.threadId == null }?.unreadCount ?: 0)
        // The clock is read at each emission, so times are relative to when the inputs last
        // changed.
        ThreadUiDerivation.deriveSheet(threads, source, System.currentTimeMillis(), main)
    }
