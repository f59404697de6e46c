/*
 * Feeds the conversation list to the collector, taking either every conversation or the
 * repository's search results for the query and forwarding each list it emits.
 */
package network.columba.app.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import network.columba.app.data.repository.Conversation

internal suspend fun ChatsViewModel.transformConversationSearch(
    collector: FlowCollector<List<Conversation>>,
    search: String,
) {
    // A blank query shows all conversations, otherwise only the matching ones.
    val conversationsFlow =
        if (search.isBlank()) {
            // A whitespace-only query such as "  " also takes this branch.
            conversationRepository.conversations
        } else {
            conversationRepository.searchConversations(search)
        }
    // Keeps forwarding until the chosen flow ends or this coroutine is cancelled.
    collector.emitAll(conversationsFlow)
}
