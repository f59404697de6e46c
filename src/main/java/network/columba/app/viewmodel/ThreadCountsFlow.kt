package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.dao.ThreadMessageCount

/**
 * Observe per-thread message counts for a conversation.
 */
suspend fun MessagingViewModel.threadCountsFlow(
    chatHash: String,
): Flow<List<ThreadMessageCount>> = conversationRepository.observeMessageCountsPerThread(chatHash)
