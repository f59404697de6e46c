package network.columba.app.viewmodel

import kotlinx.coroutines.flow.Flow
import network.columba.app.data.db.dao.ThreadFirstMessage

/**
 * Observe per-thread earliest messages for a conversation.
 */
suspend fun MessagingViewModel.threadFirstFlow(
    chatHash: String,
): Flow<List<ThreadFirstMessage>> = conversationRepository.observeFirstMessagesPerThread(chatHash)
