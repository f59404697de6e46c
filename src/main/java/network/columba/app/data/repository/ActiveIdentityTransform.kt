/*
 * Turns each change of the active identity into the conversation list to show. A null identity
 * yields one empty list. Otherwise the identity's enriched database rows are wrapped in
 * EnrichedConversationsFlow, which maps them to Conversation objects. Whatever that source emits
 * is forwarded to the caller's collector.
 */
package network.columba.app.data.repository

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import network.columba.app.data.db.entity.LocalIdentityEntity

/**
 * Transform applied to active identity changes.
 * Emits the conversations of the given identity, or an empty list
 * if no identity is active.
 */
internal class ActiveIdentityTransform(
    private val repository: ConversationRepository,
) {
    suspend operator fun invoke(
        collector: FlowCollector<List<Conversation>>,
        identity: LocalIdentityEntity?,
    ) {
        // Both values are read null-safely because identity may be null, and only the first eight
        // characters of the hash are logged.
        Log.d(
            "ConversationRepository",
            "getConversations: Active identity changed to ${identity?.displayName} (${identity?.identityHash?.take(8)})",
        )
        val source: Flow<List<Conversation>> =
            if (identity == null) {
                Log.d(
                    "ConversationRepository",
                    "getConversations: No active identity, returning empty list",
                )
                flowOf(emptyList())
            } else {
                EnrichedConversationsFlow(
                    source = repository.conversationDao.getEnrichedConversations(identity.identityHash),
                    identity = identity,
                    repository = repository,
                )
            }
        // emitAll suspends until the chosen source completes; with flowOf that happens right after
        // the single empty list.
        collector.emitAll(source)
    }
}
