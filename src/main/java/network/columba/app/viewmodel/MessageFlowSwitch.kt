/*
 * Resolves a message flow key into paged UI messages for one conversation, choosing among four
 * repository queries by thread settings and sort order and mapping each item through toMessageUi.
 */
package network.columba.app.viewmodel

import android.util.Log
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import network.columba.app.ui.model.MessageUi
import network.columba.app.ui.model.toMessageUi

internal suspend fun FlowCollector<PagingData<MessageUi>>.switchMessageFlow(
    model: MessagingViewModel,
    key: MessagingViewModel.MessageFlowKey,
) {
    emitAll(model.messageFlowFor(key))
}

private suspend fun MessagingViewModel.messageFlowFor(
    key: MessagingViewModel.MessageFlowKey,
): Flow<PagingData<MessageUi>> {
    // Only the first eight characters of the selected thread are logged.
    Log.d("MessagingViewModel", "Flow: Switching to conversation ${key.peerHash} (sortBySent=${key.sortBySent}, thread=${key.selectedThread?.take(8)})")
    // A null peer hash returns an empty page stream without touching the repository.
    val hash =
        key.peerHash ?: return flowOf(PagingData.empty())

    // When thread filter is selected, filter messages by thread hash
    if (key.threadsEnabled && key.selectedThread != null) {
        // When hexToBytesOrNull returns null, the thread view is empty rather than falling back to
        // the whole conversation.
        val threadHashBytes =
            hexToBytesOrNull(key.selectedThread)
                ?: return flowOf(PagingData.empty())
        return conversationRepository
            .getThreadMessagesPaged(hash, threadHashBytes, key.sortBySent)
            .map { pagingData -> pagingData.map { message -> message.toMessageUi() } }
    }

    // When threads are enabled, show only main-timeline messages
    if (key.threadsEnabled) {
        // With threads on but none selected, sortBySent is passed to one query instead of choosing
        // between two.
        return conversationRepository
            .getMainMessagesPaged(hash, key.sortBySent)
            .map { pagingData -> pagingData.map { message -> message.toMessageUi() } }
    }

    // Select flow based on sort order
    val pagedFlow =
        if (key.sortBySent) {
            conversationRepository.getMessagesPagedBySentTime(hash)
        } else {
            conversationRepository.getMessagesPaged(hash)
        }
    return pagedFlow.map { pagingData -> pagingData.map { message -> message.toMessageUi() } }
}
