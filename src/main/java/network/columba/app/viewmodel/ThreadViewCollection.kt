package network.columba.app.viewmodel

import kotlinx.coroutines.flow.combine

// Feeds thread rows, message counts and the selected thread into the thread view collector.
internal class ThreadViewCollection(
    private val messagingViewModel: MessagingViewModel,
) {
    suspend fun run() {
        // Emits only after all three flows have produced a value, then again whenever any of them
        // changes.
        combine(
            messagingViewModel.threadRowsFlow,
            messagingViewModel.threadCountsFlow,
            messagingViewModel._selectedThread,
        ) { rows, counts, selected -> Triple(rows, counts, selected) }
            .collect(ThreadViewCollector(messagingViewModel))
    }
}
