/*
 * Combines thread rows, message counts for the open conversation and the selected thread id, and
 * passes each combined triple to a ThreadViewCollector.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

// Feeds thread rows, message counts and the selected thread into the thread view collector.
internal class ThreadViewCollection(
    private val messagingViewModel: MessagingViewModel,
) {
    suspend fun run() {
        // Nothing is emitted until all three sources have a value. A null conversation gives empty
        // counts, and a new peer cancels the old counts flow.
        combine(
            messagingViewModel.threadRowsFlow,
            messagingViewModel._currentConversation.flatMapLatest { it?.let { peer -> messagingViewModel.threadCountsFlow(peer) } ?: flowOf(emptyList()) },
            messagingViewModel._selectedThread,
        ) { rows, counts, selected -> Triple(rows, counts, selected) }
            .collect(ThreadViewCollector(messagingViewModel))
    }
}
